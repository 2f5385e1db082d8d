/*
 * Wraps a java.util.UUID that can be built from its string form, from 16 bytes, or at random, and
 * converts back to both forms. The byte form is the most significant 64 bits followed by the least
 * significant 64, each big-endian, which is ByteBuffer's default order.
 */
package fm;

import app.strings.NativeBridge;

public class Guid
{
	/**
	 * Parsed once, when the class loads, from a string fetched from NativeBridge.
	 */
	public static final Guid empty = new Guid(NativeBridge.getString(15772));
	
	public static Guid newGuid()
	{
		return new Guid(java.util.UUID.randomUUID().toString());
	}

	public static String toString(Guid obj)
	{
		return obj.toString();
	}

	public java.util.UUID uuid;

	public Guid(String uuid)
	{
		this.uuid = java.util.UUID.fromString(uuid);
	}
	
	public Guid(byte[] uuid)
	{
		// Two getLong calls read the first 16 bytes; a shorter array makes ByteBuffer throw
		// BufferUnderflowException.
		java.nio.ByteBuffer buffer = java.nio.ByteBuffer.wrap(uuid);
		
		this.uuid = new java.util.UUID(buffer.getLong(), buffer.getLong());
	}
	
	public int compareTo(Guid other)
	{
		return other.uuid.compareTo(this.uuid);
	}
	@Override
	public boolean equals(Object obj)
	{
		boolean ret;
		
		if(this == obj)
		{
			ret = true;
		}
		else if(!(obj instanceof Guid))
		{
			ret = false;
		}
		else
		{
			Guid guid = (Guid)obj;
		
			ret = guid.toString().equals(this.toString());
		}
		
		return ret;
	}
	
	@Override
	public int hashCode() {
		return uuid.hashCode();
	}
	
	public byte[] toByteArray()
	{
		java.nio.ByteBuffer buffer = java.nio.ByteBuffer.wrap(new byte[16]);
		
		buffer.putLong(this.uuid.getMostSignificantBits());
		buffer.putLong(this.uuid.getLeastSignificantBits());
		
		return buffer.array();
	}
	
	@Override
	public String toString() {
		return this.uuid.toString();
	}
}

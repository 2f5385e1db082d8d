/*
 * Wraps a RandomAccessFile for one path. open creates the handle in a read or write mode, with
 * both mode strings fetched from NativeBridge, and read, write, writeTo, flush and close act on
 * that handle only while it exists. Before open or after close, read returns 0 and write, writeTo
 * and flush return false. I/O errors in read and write methods are printed and reported through
 * the return value, while close and flush let them propagate.
 */
package fm;

import java.io.RandomAccessFile;

import app.strings.NativeBridge;

public class File
{
	public File(String path)
	{
		this._path = path;
	}
	
	private String _path;
	private java.io.RandomAccessFile _file;
		
	public void close() throws Exception
	{
		if(this._file != null)
		{
			this._file.close();
			this._file = null;
		}
	}
	
	public boolean exists()
	{
		return new java.io.File(this._path).exists();
	}
	
	public boolean flush() throws Exception
	{
		boolean ret;
		
		if(this._file == null)
		{
			ret = false;
		}
		else
		{
			// Syncing the file descriptor pushes written data to the storage device, not just out
			// of the stream.
			this._file.getFD().sync();
			
			ret = true;
		}
		
		return ret;
	}
	
	public String getPath()
	{
		return this._path;
	}
	
	public void open(FileAccess access) throws Exception
	{
		if(access == FileAccess.Read)
		{
			this._file = new RandomAccessFile(this._path, NativeBridge.getString(15577));
		}
		else if(access == FileAccess.Write)
		{
			this._file = new RandomAccessFile(this._path, NativeBridge.getString(15578));
		}
	}
	
	public int read(byte[] bytes, int index, int count)
	{
		int ret = 0;
	
		if(this._file != null)
		{
			try
			{
				ret = this._file.read(bytes, index, count);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		
		return ret;
	}
	
	public boolean write(byte[] bytes, int index, int count)
	{
		boolean ret = false;
		
		if(this._file != null)
		{
			try
			{
				this._file.write(bytes, index, count);
				
				ret = true;
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		
		return ret;
	}
	
	public boolean writeTo(int position, byte[] bytes, int index, int count)
	{
		boolean ret = false;

		if(this._file != null)
		{
			try
			{
				// Saving and restoring the pointer lets writeTo patch an earlier position without
				// moving where the next sequential write lands.
				long pos = this._file.getFilePointer();
				
				this._file.seek(position);
				this._file.write(bytes, index, count);
				this._file.seek(pos);

				ret = true;
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}

		return ret;
	}
}

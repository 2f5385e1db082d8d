/*
 * Serves as the checked base for STUN error exceptions and keeps a static, lock-guarded registry
 * from exception class name to an error code plus a factory delegate. The static initializer fills
 * the registry with fifteen built-in types when the class loads. createException turns an error
 * code and a response message into an exception by finding a registration with that code and
 * invoking its delegate. getCode goes the other way, from an exception class to its code, climbing
 * superclasses when needed. registerException and unregisterException let package code change the
 * mapping at runtime, under the same lock.
 */
package fm.icelink;

import fm.HashMapExtensions;
import fm.Holder;

import java.util.HashMap;

import app.strings.NativeBridge;

/**
 * A base class for all STUN exceptions, including registration logic for mapping
 * error codes to their associated exception classes.
 * 
 */
public class STUNException extends java.lang.Exception
{
	private static final long serialVersionUID = 1L;
	/**
	 * Keys are Class.getName() strings, so registering the same class again replaces its entry,
	 * and distinct classes with equal names would share one. This field and the lock must stay
	 * declared above the static block: static initializers run in textual order, and
	 * registerException would otherwise see null.
	 */
	private static HashMap<String,STUNExceptionRegistration> _registeredExceptions = new HashMap<String,STUNExceptionRegistration>();
	/**
	 * A dedicated monitor guarding every read and write of the map, because HashMap is not
	 * thread-safe.
	 */
	private static Object _registeredExceptionsLock = new Object();

	/**
	 * Registers the built-in types; the order carries no meaning because lookups go through the
	 * map, e.g. 487 is added after 500. Each delegate catches any exception from its factory,
	 * including a NullPointerException from a null response, and returns null instead.
	 */
	static
	{
		registerException(STUNTryAlternateException.class, 300, new STUNExceptionCreationDelegate()
		{
			@Override
			public STUNException invoke(STUNExceptionCreationArgs args)
			{
				try
				{
					return createSTUNTryAlternateException(args);
				}
				catch (java.lang.Exception ex)
				{
					// This null reaches the caller of createException unchanged, so callers must
					// handle a null result even for a registered code.
					return null;
				}
			}
		});
		registerException(STUNBadRequestException.class, 400, new STUNExceptionCreationDelegate()
		{
			@Override
			public STUNException invoke(STUNExceptionCreationArgs args)
			{
				try
				{
					return createSTUNBadRequestException(args);
				}
				catch (java.lang.Exception ex)
				{
					return null;
				}
			}
		});
		registerException(STUNUnauthorizedException.class, 401, new STUNExceptionCreationDelegate()
		{
			@Override
			public STUNException invoke(STUNExceptionCreationArgs args)
			{
				try
				{
					return createSTUNUnauthorizedException(args);
				}
				catch (java.lang.Exception ex)
				{
					return null;
				}
			}
		});
		registerException(STUNUnknownAttributeException.class, 420, new STUNExceptionCreationDelegate()
		{
			@Override
			public STUNException invoke(STUNExceptionCreationArgs args)
			{
				try
				{
					return createSTUNUnknownAttributeException(args);
				}
				catch (java.lang.Exception ex)
				{
					return null;
				}
			}
		});
		registerException(STUNStaleNonceException.class, 438, new STUNExceptionCreationDelegate()
		{
			@Override
			public STUNException invoke(STUNExceptionCreationArgs args)
			{
				try
				{
					return createSTUNStaleNonceException(args);
				}
				catch (java.lang.Exception ex)
				{
					return null;
				}
			}
		});
		registerException(STUNServerErrorException.class, 500, new STUNExceptionCreationDelegate()
		{
			@Override
			public STUNException invoke(STUNExceptionCreationArgs args)
			{
				try
				{
					return createSTUNServerErrorException(args);
				}
				catch (java.lang.Exception ex)
				{
					return null;
				}
			}
		});
		registerException(STUNRoleConflictException.class, 487, new STUNExceptionCreationDelegate()
		{
			@Override
			public STUNException invoke(STUNExceptionCreationArgs args)
			{
				try
				{
					return createSTUNRoleConflictException(args);
				}
				catch (java.lang.Exception ex)
				{
					return null;
				}
			}
		});
		registerException(STUNForbiddenException.class, 403, new STUNExceptionCreationDelegate()
		{
			@Override
			public STUNException invoke(STUNExceptionCreationArgs args)
			{
				try
				{
					return createSTUNForbiddenException(args);
				}
				catch (java.lang.Exception ex)
				{
					return null;
				}
			}
		});
		registerException(STUNAllocationMismatchException.class, 437, new STUNExceptionCreationDelegate()
		{
			@Override
			public STUNException invoke(STUNExceptionCreationArgs args)
			{
				try
				{
					return createSTUNAllocationMismatchException(args);
				}
				catch (java.lang.Exception ex)
				{
					return null;
				}
			}
		});
		registerException(STUNWrongCredentialsException.class, 441, new STUNExceptionCreationDelegate()
		{
			@Override
			public STUNException invoke(STUNExceptionCreationArgs args)
			{
				try
				{
					return createSTUNWrongCredentialsException(args);
				}
				catch (java.lang.Exception ex)
				{
					return null;
				}
			}
		});
		registerException(STUNUnsupportedTransportProtocolException.class, 442, new STUNExceptionCreationDelegate()
		{
			@Override
			public STUNException invoke(STUNExceptionCreationArgs args)
			{
				try
				{
					return createSTUNUnsupportedTransportProtocolException(args);
				}
				catch (java.lang.Exception ex)
				{
					return null;
				}
			}
		});
		registerException(STUNConnectionAlreadyExistsException.class, 446, new STUNExceptionCreationDelegate()
		{
			@Override
			public STUNException invoke(STUNExceptionCreationArgs args)
			{
				try
				{
					return createSTUNConnectionAlreadyExistsException(args);
				}
				catch (java.lang.Exception ex)
				{
					return null;
				}
			}
		});
		registerException(STUNConnectionTimeoutOrFailureException.class, 447, new STUNExceptionCreationDelegate()
		{
			@Override
			public STUNException invoke(STUNExceptionCreationArgs args)
			{
				try
				{
					return createSTUNConnectionTimeoutOrFailureException(args);
				}
				catch (java.lang.Exception ex)
				{
					return null;
				}
			}
		});
		registerException(STUNAllocationQuotaReachedException.class, 486, new STUNExceptionCreationDelegate()
		{
			@Override
			public STUNException invoke(STUNExceptionCreationArgs args)
			{
				try
				{
					return createSTUNAllocationQuotaReachedException(args);
				}
				catch (java.lang.Exception ex)
				{
					return null;
				}
			}
		});
		registerException(STUNInsufficientCapacityException.class, 508, new STUNExceptionCreationDelegate()
		{
			@Override
			public STUNException invoke(STUNExceptionCreationArgs args)
			{
				try
				{
					return createSTUNInsufficientCapacityException(args);
				}
				catch (java.lang.Exception ex)
				{
					return null;
				}
			}
		});
	}

	/**
	 * The only constructor; subclasses pass their message text through, null included.
	 */
	public STUNException(String message)
	{
		super(message);
	}

	/**
	 * Walks the registrations while holding the lock and invokes the first delegate whose code
	 * equals code, so the delegate also runs under the lock. Returns null when no registration has
	 * the code, e.g. 999, or when the delegate itself yields null. If two classes were registered
	 * with one code, which wins depends on HashMap iteration order.
	 */
	public static STUNException createException(int code, STUNMessage response)
	{
		synchronized (_registeredExceptionsLock)
		{
			for (String type : HashMapExtensions.getKeys(_registeredExceptions))
			{
				STUNExceptionRegistration exceptionRegistration = HashMapExtensions.getItem(_registeredExceptions).get(type);
				if (exceptionRegistration.getCode() == code)
				{
					return exceptionRegistration.getCreationDelegate().invoke(new STUNExceptionCreationArgs(response));
				}
			}
			return null;
		}
	}

	/**
	 * Factories like this one ignore args, so they succeed even when the response is null.
	 */
	private static STUNException createSTUNAllocationMismatchException(STUNExceptionCreationArgs args)
	{
		return new STUNAllocationMismatchException(NativeBridge.getString(1721));
	}

	private static STUNException createSTUNAllocationQuotaReachedException(STUNExceptionCreationArgs args)
	{
		return new STUNAllocationQuotaReachedException(NativeBridge.getString(1722));
	}

	private static STUNException createSTUNBadRequestException(STUNExceptionCreationArgs args)
	{
		return new STUNBadRequestException(NativeBridge.getString(1723));
	}

	private static STUNException createSTUNConnectionAlreadyExistsException(STUNExceptionCreationArgs args)
	{
		return new STUNConnectionAlreadyExistsException(NativeBridge.getString(1724));
	}

	private static STUNException createSTUNConnectionTimeoutOrFailureException(STUNExceptionCreationArgs args)
	{
		return new STUNConnectionTimeoutOrFailureException(NativeBridge.getString(1725));
	}

	private static STUNException createSTUNForbiddenException(STUNExceptionCreationArgs args)
	{
		return new STUNForbiddenException(NativeBridge.getString(1726));
	}

	private static STUNException createSTUNInsufficientCapacityException(STUNExceptionCreationArgs args)
	{
		return new STUNInsufficientCapacityException(NativeBridge.getString(1727));
	}

	/**
	 * Passes both ICE role attributes through as read from the response; either may be null, since
	 * no check is made.
	 */
	private static STUNException createSTUNRoleConflictException(STUNExceptionCreationArgs args)
	{
		STUNIceControlledAttribute iceControlled = args.getResponse().getIceControlled();
		STUNIceControllingAttribute iceControlling = args.getResponse().getIceControlling();
		return new STUNRoleConflictException(NativeBridge.getString(1728), iceControlled, iceControlling);
	}

	private static STUNException createSTUNServerErrorException(STUNExceptionCreationArgs args)
	{
		return new STUNServerErrorException(NativeBridge.getString(1729));
	}

	/**
	 * A 438 response without a NONCE attribute is reported as STUNInvalidErrorCodeException rather
	 * than a stale-nonce error; the realm alone may be null.
	 */
	private static STUNException createSTUNStaleNonceException(STUNExceptionCreationArgs args)
	{
		STUNNonceAttribute nonce = args.getResponse().getNonce();
		STUNRealmAttribute realm = args.getResponse().getRealm();

		if (nonce == null)
		{
			return new STUNInvalidErrorCodeException(NativeBridge.getString(1730));
		}

		return new STUNStaleNonceException(NativeBridge.getString(1731), nonce, realm);
	}

	/**
	 * Checks run in order: a missing MESSAGE-INTEGRITY yields
	 * STUNInvalidMessageIntegrityException, then a missing ALTERNATE-SERVER yields
	 * STUNInvalidErrorCodeException; only when both are present is a STUNTryAlternateException
	 * built.
	 */
	private static STUNException createSTUNTryAlternateException(STUNExceptionCreationArgs args)
	{
		if (args.getResponse().getMessageIntegrity() == null)
		{
			return new STUNInvalidMessageIntegrityException(NativeBridge.getString(1732));
		}

		STUNAlternateServerAttribute alternateTransport = args.getResponse().getAlternateServer();

		if (alternateTransport == null)
		{
			return new STUNInvalidErrorCodeException(NativeBridge.getString(1733));
		}

		return new STUNTryAlternateException(NativeBridge.getString(1734), alternateTransport);
	}

	/**
	 * Unlike the stale-nonce factory, nonce and realm are not checked, so either may reach the
	 * exception as null.
	 */
	private static STUNException createSTUNUnauthorizedException(STUNExceptionCreationArgs args)
	{
		STUNNonceAttribute nonce = args.getResponse().getNonce();
		STUNRealmAttribute realm = args.getResponse().getRealm();
		return new STUNUnauthorizedException(NativeBridge.getString(1735), nonce, realm);
	}

	/**
	 * A 420 response lacking UNKNOWN-ATTRIBUTES is downgraded to STUNInvalidErrorCodeException.
	 */
	private static STUNException createSTUNUnknownAttributeException(STUNExceptionCreationArgs args)
	{
		STUNUnknownAttributesAttribute unknownAttributes = args.getResponse().getUnknownAttributes();

		if (unknownAttributes == null)
		{
			return new STUNInvalidErrorCodeException(NativeBridge.getString(1736));
		}

		return new STUNUnknownAttributeException(NativeBridge.getString(1737), unknownAttributes);
	}

	private static STUNException createSTUNUnsupportedTransportProtocolException(STUNExceptionCreationArgs args)
	{
		return new STUNUnsupportedTransportProtocolException(NativeBridge.getString(1738));
	}

	private static STUNException createSTUNWrongCredentialsException(STUNExceptionCreationArgs args)
	{
		return new STUNWrongCredentialsException(NativeBridge.getString(1739));
	}

	/**
	 * Looks up the exact class name under the lock. On a miss it releases the lock and retries
	 * with the superclass, so an unregistered subclass of STUNBadRequestException reports 400.
	 * Reaching Object, whose superclass is null, yields 0. With only the built-in registrations,
	 * that is what STUNException itself returns, since neither it nor java.lang.Exception,
	 * Throwable or Object is registered.
	 */
	public static int getCode(Class type)
	{
		synchronized (_registeredExceptionsLock)
		{
			Holder<STUNExceptionRegistration> registration = new Holder<STUNExceptionRegistration>(null);
			if (HashMapExtensions.tryGetValue(_registeredExceptions, type.getName(), registration))
			{
				return registration.getValue().getCode();
			}
		}

		// Fall back to the nearest registered superclass
		Class baseType = type.getSuperclass();
		if (baseType != null)
		{
			return getCode(baseType);
		}

		return 0;
	}

	/**
	 * Adds or replaces the entry for the type's name. Neither errorCode's range nor its uniqueness
	 * is checked, so two classes can share a code, and createException's choice between them then
	 * depends on map order.
	 */
	static void registerException(Class type, int errorCode, STUNExceptionCreationDelegate creationDelegate)
	{
		synchronized (_registeredExceptionsLock)
		{
			HashMapExtensions.getItem(_registeredExceptions).put(type.getName(), new STUNExceptionRegistration(errorCode, creationDelegate));
		}
	}

	/**
	 * Removes the class's entry under the lock and returns the result of HashMapExtensions.remove.
	 * After removal createException no longer reaches this delegate, and getCode falls back to the
	 * superclass.
	 */
	static boolean unregisterException(Class type)
	{
		synchronized (_registeredExceptionsLock)
		{
			return HashMapExtensions.remove(_registeredExceptions, type.getName());
		}
	}
}

package fm.icelink;

import fm.ArrayExtensions;
import fm.Dynamic;
import fm.Global;
import fm.Holder;
import fm.IntegerExtensions;
import fm.IntegerHolder;
import fm.Log;
import fm.ParseAssistant;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeBridge;

/**
 * Contains configuration information used to setup a conference.
 */
public abstract class BaseConference extends Dynamic
{
	/* Initialize */

	protected BaseConference()
	{
	}

	/* Variables */

	private boolean _suppressPrivateCandidates;
	private boolean _suppressPublicCandidates;
	private boolean _suppressRelayCandidates;
	private boolean _disableAutomaticReports;
	private String _id;
	private Stream[] __streams;
	private int __keepAliveInterval = 1000;
	private int __deadStreamTimeout = 15000;
	private Certificate _dtlsCertificate;
	private CipherSuite[] __dtlsCipherSuites = {
		CipherSuite.Aes128Sha,
		CipherSuite.DhRsaAes128Sha,
		CipherSuite.EcdhRsaAes128Sha,
		CipherSuite.DheRsaAes128Sha,
		CipherSuite.EcdheRsaAes128Sha,
		CipherSuite.EcdheEcdsaAes128Sha,
		CipherSuite.Aes128GcmSha256,
		CipherSuite.DhRsaAes128GcmSha256,
		CipherSuite.EcdhRsaAes128GcmSha256,
		CipherSuite.DheRsaAes128GcmSha256,
		CipherSuite.EcdheRsaAes128GcmSha256,
		CipherSuite.EcdheEcdsaAes128GcmSha256
	};
	private ProtocolVersion __dtlsServerMinVersion = ProtocolVersion.Dtls10;
	private ProtocolVersion __dtlsServerMaxVersion = ProtocolVersion.Dtls12;
	private ProtocolVersion __dtlsClientVersion = ProtocolVersion.Dtls10;
	private String _iceUsernameFragment;
	private String _icePassword;
	private String _cname;
	private int __rtpPortMin = 1024;
	private int __sctpPortMin = 1024;
	private int __rtpPortMax = 65534;
	private int __sctpPortMax = 65534;
	private String[] _publicIPAddresses;
	private String[] _privateIPAddresses;
	private CandidateMode __candidateMode = CandidateMode.Late;
	private int __earlyCandidatesTimeout = 500;
	private String[] _serverAddresses;
	private String[] _relayUsernames;
	private String[] _relayPasswords;
	private String[] _relayRealms;
	private VirtualAdapter[] _virtualAdapters;

	/* Static methods */

	static boolean parseAddress(String value, Holder<String> host, IntegerHolder port)
	{
		boolean result;

		host.setValue(null);
		port.setValue(3478);

		if (value == null)
		{
			result = false;
		}
		else
		{
			String[] parts;

			if (value.startsWith(NativeBridge.getString(12407)))
			{
				parts = fm.StringExtensions.split(fm.StringExtensions.substring(value, 1, fm.StringExtensions.getLength(value) - 1), new char[] { });
			}
			else
			{
				parts = fm.StringExtensions.split(value, new char[] { });
			}

			if (ArrayExtensions.getLength(parts) > 0)
			{
				host.setValue(parts[0]);
			}

			if (ArrayExtensions.getLength(parts) > 1)
			{
				port.setValue(parseServerPort(parts[1]));
			}

			result = true;
		}

		return result;
	}

	private static int parseServerPort(String value)
	{
		int port;

		IntegerHolder portHolder = new IntegerHolder(0);
		boolean success = ParseAssistant.tryParseIntegerValue(value, portHolder);
		port = portHolder.getValue();

		return success ? port : 3478;
	}

	/* Methods */

	/**
	 * Copies all values from the given conference to this instance.
	 * 
	 * <param name = "input">A conference instance containing all of the values that will be copied to this instance.</param>
	 */
	void copyFrom(BaseConference input) throws Exception
	{
		setSuppressPrivateCandidates(input.getSuppressPrivateCandidates());
		setSuppressPublicCandidates(input.getSuppressPublicCandidates());
		setSuppressRelayCandidates(input.getSuppressRelayCandidates());
		setDisableAutomaticReports(input.getDisableAutomaticReports());
		setKeepAliveInterval(input.getKeepAliveInterval());
		setDeadStreamTimeout(input.getDeadStreamTimeout());
		setDtlsCertificate(input.getDtlsCertificate());
		setDtlsCipherSuites(input.getDtlsCipherSuites());
		setDtlsServerMinVersion(input.getDtlsServerMinVersion());
		setDtlsServerMaxVersion(input.getDtlsServerMaxVersion());
		setDtlsClientVersion(input.getDtlsClientVersion());
		setIceUsernameFragment(input.getIceUsernameFragment());
		setIcePassword(input.getIcePassword());
		setCname(input.getCname());
		setRtpPortMin(input.getRtpPortMin());
		setRtpPortMax(input.getRtpPortMax());
		setSctpPortMin(input.getSctpPortMin());
		setSctpPortMax(input.getSctpPortMax());
		setCandidateMode(input.getCandidateMode());
		setEarlyCandidatesTimeout(input.getEarlyCandidatesTimeout());
		setPublicIPAddresses(input.getPublicIPAddresses());
		setPrivateIPAddresses(input.getPrivateIPAddresses());
		setVirtualAdapters(input.getVirtualAdapters());
	}

	/* Getters */

	/**
	 * When true, indicates that a remote party can receive media from this endpoint.
	 */
	public boolean getCanReceive()
	{
		boolean canReceive = false;

		for (Stream stream : getStreams())
		{
			if (canReceive || Global.equals(stream.getDirection(), Direction.SendReceive) || Global.equals(stream.getDirection(), Direction.ReceiveOnly))
			{
				canReceive = true;
			}
		}

		return canReceive;
	}

	/**
	 * When true, indicates that a remote party can send media from this endpoint.
	 */
	public boolean getCanSend()
	{
		boolean canSend = false;

		for (Stream stream : getStreams())
		{
			if (canSend || Global.equals(stream.getDirection(), Direction.SendReceive) || Global.equals(stream.getDirection(), Direction.SendOnly))
			{
				canSend = true;
			}
		}

		return canSend;
	}

	/**
	 * Controls when ICE candidates are sent to the remote party.
	 */
	public CandidateMode getCandidateMode()
	{
		return __candidateMode;
	}

	/**
	 * The canonical name associated with a local endpoint.
	 */
	public String getCname()
	{
		return _cname;
	}

	/**
	 * The number of milliseconds since data was received by a stream before it is considered dead.
	 */
	public int getDeadStreamTimeout()
	{
		return __deadStreamTimeout;
	}

	/**
	 * Indicates whether IceLink should suppress reports from being sent automatically.
	 */
	public boolean getDisableAutomaticReports()
	{
		return _disableAutomaticReports;
	}

	/**
	 * The certificate associated with the local endpoint.
	 */
	public Certificate getDtlsCertificate()
	{
		return _dtlsCertificate;
	}

	/**
	 * A list of all cipher suites supported by the local endpoint. 
	 */
	public CipherSuite[] getDtlsCipherSuites()
	{
		return __dtlsCipherSuites;
	}

	/**
	 * The minimum version of DTLS supported by the local client endpoint.
	 */
	public ProtocolVersion getDtlsClientVersion()
	{
		return __dtlsClientVersion;
	}

	/**
	 * The maximum version of DTLS supported by the local server endpoint.
	 */
	public ProtocolVersion getDtlsServerMaxVersion()
	{
		return __dtlsServerMaxVersion;
	}

	/**
	 * The minimum version of DTLS supported by the local server endpoint.
	 */
	public ProtocolVersion getDtlsServerMinVersion()
	{
		return __dtlsServerMinVersion;
	}

	/**
	 * The maximum number of milliseconds to wait for early ICE candidates.
	 */
	public int getEarlyCandidatesTimeout()
	{
		return __earlyCandidatesTimeout;
	}

	/**
	 * Indicates the ICE password, used for password-based message integrity verification.
	 */
	public String getIcePassword()
	{
		return _icePassword;
	}

	/**
	 * Indicates the ICE username fragment, used for password-based message integrity verification.
	 */
	public String getIceUsernameFragment()
	{
		return _iceUsernameFragment;
	}

	/**
	 * The unique identifier associated with the local endpoint.
	 */
	public String getId()
	{
		return _id;
	}

	/**
	 * The number of milliseconds between each ICE binding request validation.
	 */
	public int getKeepAliveInterval()
	{
		return __keepAliveInterval;
	}

	/**
	 * The private ip address of this endpoint. Equivalent to the first item in PrivateIPAddresses.
	 */
	public String getPrivateIPAddress()
	{
		String privateIPAddress;

		String[] privateIPAddresses = getPrivateIPAddresses();
		if (privateIPAddresses == null || ArrayExtensions.getLength(privateIPAddresses) <= 0)
		{
			privateIPAddress = null;
		}
		else
		{
			privateIPAddress = privateIPAddresses[0];
		}

		return privateIPAddress;
	}

	/**
	 * IceLink will generate ICE host candidates for these private IP addresses.
	 */
	public String[] getPrivateIPAddresses()
	{
		return _privateIPAddresses;
	}

	/**
	 * The public ip address of this endpoint. Equivalent to the first item in PublicIPAddresses.
	 */
	public String getPublicIPAddress()
	{
		String publicIPAddress;

		String[] publicIPAddresses = getPublicIPAddresses();
		if (publicIPAddresses == null || ArrayExtensions.getLength(publicIPAddresses) <= 0)
		{
			publicIPAddress = null;
		}
		else
		{
			publicIPAddress = publicIPAddresses[0];
		}

		return publicIPAddress;
	}

	/**
	 * IceLink will generate ICE server-reflexive candidates for these public IP addresses.
	 */
	public String[] getPublicIPAddresses()
	{
		return _publicIPAddresses;
	}

	/**
	 * The TURN server's password. Equivalent to the first item in RelayPasswords.
	 */
	public String getRelayPassword()
	{
		String relayPassword;

		String[] relayPasswords = getRelayPasswords();
		if (relayPasswords == null || ArrayExtensions.getLength(relayPasswords) <= 0)
		{
			relayPassword = null;
		}
		else
		{
			relayPassword = relayPasswords[0];
		}

		return relayPassword;
	}

	/**
	 * IceLink will use these passwords for TURN authentication when generating ICE relay candidates.
	 */
	public String[] getRelayPasswords()
	{
		return _relayPasswords;
	}

	/**
	 * The TURN server's realm. Equivalent to the first item in RelayRealms.
	 */
	public String getRelayRealm()
	{
		String relayRealm;

		String[] relayRealms = getRelayRealms();
		if (relayRealms == null || ArrayExtensions.getLength(relayRealms) <= 0)
		{
			relayRealm = null;
		}
		else
		{
			relayRealm = relayRealms[0];
		}

		return relayRealm;
	}

	/**
	 * IceLink will associate these realms with TURN authentication when generating ICE relay candidates.
	 */
	public String[] getRelayRealms()
	{
		return _relayRealms;
	}

	/**
	 * The TURN server's username. Equivalent to the first item in RelayUsernames.
	 */
	public String getRelayUsername()
	{
		String relayUsername;

		String[] relayUsernames = getRelayUsernames();
		if (relayUsernames == null || ArrayExtensions.getLength(relayUsernames) <= 0)
		{
			relayUsername = null;
		}
		else
		{
			relayUsername = relayUsernames[0];
		}

		return relayUsername;
	}

	/**
	 * IceLink will use these usernames for TURN authentication when generating ICE relay candidates.
	 */
	public String[] getRelayUsernames()
	{
		return _relayUsernames;
	}

	/**
	 * The maximum port range used for RTP.
	 */
	public int getRtpPortMax()
	{
		return __rtpPortMax;
	}

	/**
	 * The minimum port range used for RTP.
	 */
	public int getRtpPortMin()
	{
		return __rtpPortMin;
	}

	/**
	 * The maximum port range used for SCTP.
	 */
	public int getSctpPortMax()
	{
		return __sctpPortMax;
	}

	/**
	 * The minimum port range used for SCTP.
	 */
	public int getSctpPortMin()
	{
		return __sctpPortMin;
	}

	/**
	 * The address to use for the STUN or TURN server. Equivalent to the first item in ServerAddresses.
	 */
	public String getServerAddress()
	{
		String serverAddress;

		String[] serverAddresses = getServerAddresses();
		if (serverAddresses == null || ArrayExtensions.getLength(serverAddresses) <= 0)
		{
			serverAddress = null;
		}
		else
		{
			serverAddress = serverAddresses[0];
		}

		return serverAddress;
	}

	/**
	 * IceLink will use these addresses when checking availability for ICE relay candidates.
	 */
	public String[] getServerAddresses()
	{
		return _serverAddresses;
	}

	/**
	 * The ip address to use for the STUN or TURN server. Equivalent to ServerAddress.
	 */
	public String getServerIPAddress()
	{
		String serverIPAddress;

		serverIPAddress = getServerAddress();

		return serverIPAddress;
	}

	/**
	 * The port to use for the STUN or TURN server.
	 */
	public int getServerPort()
	{
		String address = getServerAddress();
		if (address != null)
		{
			Holder<String> host = new Holder<String>(null);
			IntegerHolder port = new IntegerHolder(0);

			boolean parseSuccess = parseAddress(address, host, port);
			address = host.getValue();
			int parsedPort = port.getValue();

			if (parseSuccess)
			{
				return parsedPort;
			}
		}

		return 3478;
	}

	/**
	 * A list of all streams supported/accepted by the local endpoint. 
	 */
	public Stream[] getStreams()
	{
		return __streams;
	}

	/**
	 * If true, then IceLink will not generate ICE host candidates associated with private IP addresses.
	 */
	public boolean getSuppressPrivateCandidates()
	{
		return _suppressPrivateCandidates;
	}

	/**
	 * If true, then IceLink will not generate ICE server-reflexive candidates.
	 */
	public boolean getSuppressPublicCandidates()
	{
		return _suppressPublicCandidates;
	}

	/**
	 * If true, then IceLink will not generate ICE relay candidates.
	 */
	public boolean getSuppressRelayCandidates()
	{
		return _suppressRelayCandidates;
	}

	/**
	 * Configuration information for any virtual network adapters.
	 */
	public VirtualAdapter[] getVirtualAdapters()
	{
		return _virtualAdapters;
	}

	/* Setters */

	/**
	 * Controls when ICE candidates are sent to the remote party.
	 */
	public void setCandidateMode(CandidateMode value)
	{
		__candidateMode = value;
	}

	/**
	 * The canonical name associated with a local endpoint.
	 */
	public void setCname(String value)
	{
		_cname = value;
	}

	/**
	 * The number of milliseconds since data was received by a stream before it is considered dead.
	 */
	public void setDeadStreamTimeout(int value)
	{
		__deadStreamTimeout = value;
	}

	/**
	 * Indicates whether IceLink should suppress reports from being sent automatically.
	 */
	public void setDisableAutomaticReports(boolean value)
	{
		_disableAutomaticReports = value;
	}

	/**
	 * The certificate associated with the local endpoint.
	 */
	public void setDtlsCertificate(Certificate value)
	{
		_dtlsCertificate = value;
	}

	/**
	 * A list of all cipher suites supported by the local endpoint. 
	 */
	public void setDtlsCipherSuites(CipherSuite[] value)
	{
		__dtlsCipherSuites = value;
	}

	/**
	 * The minimum version of DTLS supported by the local client endpoint.
	 */
	public void setDtlsClientVersion(ProtocolVersion value)
	{
		__dtlsClientVersion = value;
	}

	/**
	 * The maximum version of DTLS supported by the local server endpoint.
	 */
	public void setDtlsServerMaxVersion(ProtocolVersion value)
	{
		__dtlsServerMaxVersion = value;
	}

	/**
	 * The minimum version of DTLS supported by the local server endpoint.
	 */
	public void setDtlsServerMinVersion(ProtocolVersion value)
	{
		__dtlsServerMinVersion = value;
	}

	/**
	 * The maximum number of milliseconds to wait for early ICE candidates.
	 */
	public void setEarlyCandidatesTimeout(int value)
	{
		__earlyCandidatesTimeout = value;
	}

	/**
	 * Indicates the ICE password, used for password-based message integrity verification.
	 */
	public void setIcePassword(String value)
	{
		_icePassword = value;
	}

	/**
	 * Indicates the ICE username fragment, used for password-based message integrity verification.
	 */
	public void setIceUsernameFragment(String value)
	{
		_iceUsernameFragment = value;
	}

	/**
	 * The unique identifier associated with the local endpoint.
	 */
	public void setId(String value)
	{
		_id = value;
	}

	/**
	 * The number of milliseconds between each ICE binding request validation.
	 */
	public void setKeepAliveInterval(int value)
	{
		__keepAliveInterval = value;
	}

	/**
	 * The private ip address of this endpoint. Equivalent to the first item in PrivateIPAddresses.
	 */
	public void setPrivateIPAddress(String privateIPAddress)
	{
		if (privateIPAddress == null)
		{
			setPrivateIPAddresses((String[])null);
		}
		else
		{
			setPrivateIPAddresses(new String[] { privateIPAddress });
		}
	}

	/**
	 * IceLink will generate ICE host candidates for these private IP addresses.
	 */
	public void setPrivateIPAddresses(String[] privateIPAddresses)
	{
		_privateIPAddresses = privateIPAddresses;
	}

	/**
	 * The public ip address of this endpoint. Equivalent to the first item in PublicIPAddresses.
	 */
	public void setPublicIPAddress(String publicIPAddress)
	{
		if (publicIPAddress == null)
		{
			setPublicIPAddresses((String[])null);
		}
		else
		{
			setPublicIPAddresses(new String[] { publicIPAddress });
		}
	}

	/**
	 * IceLink will generate ICE server-reflexive candidates for these public IP addresses.
	 */
	public void setPublicIPAddresses(String[] publicIPAddresses)
	{
		_publicIPAddresses = publicIPAddresses;
	}

	/**
	 * The TURN server's password. Equivalent to the first item in RelayPasswords.
	 */
	public void setRelayPassword(String relayPassword)
	{
		if (relayPassword == null)
		{
			setRelayPasswords((String[])null);
		}
		else
		{
			setRelayPasswords(new String[] { relayPassword });
		}
	}

	/**
	 * IceLink will use these passwords for TURN authentication when generating ICE relay candidates.
	 */
	public void setRelayPasswords(String[] relayPasswords)
	{
		_relayPasswords = relayPasswords;
	}

	/**
	 * The TURN server's realm. Equivalent to the first item in RelayRealms.
	 */
	public void setRelayRealm(String relayRealm)
	{
		if (relayRealm == null)
		{
			setRelayRealms((String[])null);
		}
		else
		{
			setRelayRealms(new String[] { relayRealm });
		}
	}

	/**
	 * IceLink will associate these realms with TURN authentication when generating ICE relay candidates.
	 */
	public void setRelayRealms(String[] relayRealms)
	{
		_relayRealms = relayRealms;
	}

	/**
	 * The TURN server's username. Equivalent to the first item in RelayUsernames.
	 */
	public void setRelayUsername(String relayUsername)
	{
		if (relayUsername == null)
		{
			setRelayUsernames((String[])null);
		}
		else
		{
			setRelayUsernames(new String[] { relayUsername });
		}
	}

	/**
	 * IceLink will use these usernames for TURN authentication when generating ICE relay candidates.
	 */
	public void setRelayUsernames(String[] relayUsernames)
	{
		_relayUsernames = relayUsernames;
	}

	/**
	 * The maximum port range used for RTP.
	 */
	public void setRtpPortMax(int value) throws Exception
	{
		if (value % 2 == 1)
		{
			throw new Exception(NativeBridge.getString(12408));
		}
		else if (value < 1024 || value > 65534)
		{
			throw new Exception(NativeBridge.getString(12409));
		}
		else
		{
			__rtpPortMax = value;
		}
	}

	/**
	 * The minimum port range used for RTP.
	 */
	public void setRtpPortMin(int value) throws Exception
	{
		if (value % 2 == 1)
		{
			throw new Exception(NativeBridge.getString(12410));
		}
		else if (value < 1024 || value > 65534)
		{
			throw new Exception(NativeBridge.getString(12411));
		}
		else
		{
			__rtpPortMin = value;
		}
	}

	/**
	 * The maximum port range used for SCTP.
	 */
	public void setSctpPortMax(int value) throws Exception
	{
		if (value < 1024 || value > 65534)
		{
			throw new Exception(NativeBridge.getString(12412));
		}
		else
		{
			__sctpPortMax = value;
		}
	}

	/**
	 * The minimum port range used for SCTP.
	 */
	public void setSctpPortMin(int value) throws Exception
	{
		if (value < 1024 || value > 65534)
		{
			throw new Exception(NativeBridge.getString(12413));
		}
		else
		{
			__sctpPortMin = value;
		}
	}

	/**
	 * The address to use for the STUN or TURN server. Equivalent to the first item in ServerAddresses.
	 */
	public void setServerAddress(String serverAddress)
	{
		if (serverAddress == null)
		{
			setServerAddresses((String[])null);
		}
		else
		{
			setServerAddresses(new String[] { serverAddress });
		}
	}

	/**
	 * IceLink will use these addresses when checking availability for ICE relay candidates.
	 */
	public void setServerAddresses(String[] serverAddresses)
	{
		_serverAddresses = serverAddresses;
	}

	/**
	 * The ip address to use for the STUN or TURN server. Equivalent to ServerAddress.
	 */
	public void setServerIPAddress(String serverIPAddress)
	{
		setServerAddress(serverIPAddress);
	}

	/**
	 * The port to use for the STUN or TURN server.
	 */
	public void setServerPort(int value)
	{
		String address = null;

		String oldAddress = getServerAddress();
		if (oldAddress != null)
		{
			Holder<String> host = new Holder<String>(null);
			IntegerHolder port = new IntegerHolder(0);

			boolean parseSuccess = parseAddress(oldAddress, host, port);
			address = host.getValue();
			int parsedPort = port.getValue();

			if (!parseSuccess)
			{
				Log.error(NativeBridge.getString(12414));
			}
		}

		if (address == null)
		{
			address = NativeBridge.getString(12415);
		}

		setServerAddress(fm.StringExtensions.format(NativeBridge.getString(12416), address, IntegerExtensions.toString(value)));
	}

	/**
	 * A list of all streams supported/accepted by the local endpoint. 
	 */
	public void setStreams(Stream[] value) throws Exception
	{
		if (value == null)
		{
			throw new Exception(NativeBridge.getString(12417));
		}

		// Group audio streams at the beginning and video streams right after.
		List<Stream> orderedStreams = new ArrayList<Stream>();
		StreamType[] streamTypes = { StreamType.Audio, StreamType.Video };

		for (StreamType streamType : streamTypes)
		{
			for (Stream stream : value)
			{
				if (Global.equals(stream.getType(), streamType))
				{
					orderedStreams.add(stream);
				}
			}
		}

		// Ensure that the rest of the streams maintain their order.
		for (Stream stream : value)
		{
			if (!Global.equals(stream.getType(), StreamType.Audio) && !Global.equals(stream.getType(), StreamType.Video))
			{
				orderedStreams.add(stream);
			}
		}

		__streams = orderedStreams.toArray(new Stream[0]);
	}

	/**
	 * If true, then IceLink will not generate ICE host candidates associated with private IP addresses.
	 */
	public void setSuppressPrivateCandidates(boolean value)
	{
		_suppressPrivateCandidates = value;
	}

	/**
	 * If true, then IceLink will not generate ICE server-reflexive candidates.
	 */
	public void setSuppressPublicCandidates(boolean value)
	{
		_suppressPublicCandidates = value;
	}

	/**
	 * If true, then IceLink will not generate ICE relay candidates.
	 */
	public void setSuppressRelayCandidates(boolean value)
	{
		_suppressRelayCandidates = value;
	}

	/**
	 * Configuration information for any virtual network adapters.
	 */
	public void setVirtualAdapters(VirtualAdapter[] value)
	{
		_virtualAdapters = value;
	}

}

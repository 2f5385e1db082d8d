/*
 * Describes a bind from one host candidate against an array of server addresses, and stores
 * handlers for completion, failure and success. The constructor rejects null inputs. An index
 * field selects which address getServerAddress reports, and setIndex moves that selection. The
 * three handler fields only store callbacks typed with the matching Complete, Failure and Success
 * args classes; nothing here invokes them.
 */
package fm.icelink;

import fm.ArrayExtensions;
import fm.Dynamic;
import fm.SingleAction;

import app.strings.NativeBridge;

class ICEServerBindArgs extends Dynamic
{
    /* Public Constructors */

    public ICEServerBindArgs(ICEUdpHostCandidate hostCandidate, TransportAddress[] serverAddresses) throws Exception
    {
        if (hostCandidate == null)
        {
            // A null host candidate is rejected first, so the address check below is reached only
            // with a non-null candidate. The message comes from a NativeBridge lookup.
            throw new Exception(NativeBridge.lookupString(8173));
        }

        if (serverAddresses == null)
        {
            throw new Exception(NativeBridge.lookupString(8174));
        }

        // An empty array passes the null check; getServerAddress then returns null from the start.
        setServerAddresses(serverAddresses);
        setHostCandidate(hostCandidate);
    }

    /* Public Methods */

    public ICEUdpHostCandidate getHostCandidate()
    {
        return _hostCandidate;
    }

    public int getIndex()
    {
        return _index;
    }

    public SingleAction<ICEServerBindCompleteArgs> getOnComplete()
    {
        return _onComplete;
    }

    public SingleAction<ICEServerBindFailureArgs> getOnFailure()
    {
        return _onFailure;
    }

    public SingleAction<ICEServerBindSuccessArgs> getOnSuccess()
    {
        return _onSuccess;
    }

    public TransportAddress getServerAddress()
    {
        // The index starts at 0 because an int field defaults to 0. With two addresses, index 1
        // gives the second address and index 2 gives null instead of reading past the end.
        return getIndex() < ArrayExtensions.getLength(getServerAddresses()) ? getServerAddresses()[getIndex()] : null;
    }

    public TransportAddress[] getServerAddresses()
    {
        return _serverAddresses;
    }

    /* Private Fields */

    private ICEUdpHostCandidate _hostCandidate;
    private int _index;
    private SingleAction<ICEServerBindCompleteArgs> _onComplete;
    private SingleAction<ICEServerBindFailureArgs> _onFailure;
    private SingleAction<ICEServerBindSuccessArgs> _onSuccess;
    private TransportAddress[] _serverAddresses;

    /* Public Setters */

    public void setHostCandidate(ICEUdpHostCandidate value)
    {
        _hostCandidate = value;
    }

    public void setIndex(int value)
    {
        _index = value;
    }

    public void setOnComplete(SingleAction<ICEServerBindCompleteArgs> value)
    {
        _onComplete = value;
    }

    public void setOnFailure(SingleAction<ICEServerBindFailureArgs> value)
    {
        _onFailure = value;
    }

    public void setOnSuccess(SingleAction<ICEServerBindSuccessArgs> value)
    {
        _onSuccess = value;
    }

    public void setServerAddresses(TransportAddress[] value)
    {
        _serverAddresses = value;
    }
}

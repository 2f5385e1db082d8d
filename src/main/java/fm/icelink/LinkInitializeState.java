package fm.icelink;

import fm.SingleAction;

/**
 * Carries the host, port, index and completion action through link setup. Unset fields stay null
 * or 0.
 */
class LinkInitializeState {
    private SingleAction<Link> _complete;

    // get or set the completion action
    public SingleAction<Link> getComplete() {
        return _complete;
    }

    public void setComplete(final SingleAction<Link> value) {
        _complete = value;
    }

    private String _host;

    // get or set the host
    public String getHost() {
        return _host;
    }

    public void setHost(final String value) {
        _host = value;
    }

    private int _index;

    // get or set the index
    public int getIndex() {
        return _index;
    }

    public void setIndex(final int value) {
        _index = value;
    }

    private int _port;

    // get or set the port
    public int getPort() {
        return _port;
    }

    public void setPort(final int value) {
        _port = value;
    }

}

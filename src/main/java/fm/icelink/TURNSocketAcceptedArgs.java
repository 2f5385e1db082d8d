/*
 * Carries a connection accepted on a TURN allocation to the accept callback: the allocation plus a
 * real TCP socket, a virtual one, or both. Values are checked and stored once by the constructor
 * and are read-only afterwards.
 */
package fm.icelink;

import fm.TcpSocket;

import app.strings.NativeBridge;

class TURNSocketAcceptedArgs {

    public TURNSocketAcceptedArgs(TURNAllocation allocation, TcpSocket socket, VirtualTcpSocket virtualSocket) throws Exception {

        if (allocation == null) {
            throw new Exception(NativeBridge.getString(12396));
        }
        else if (socket == null && virtualSocket == null) {
            throw new Exception(NativeBridge.getString(12397));
        }
        
        this.setAllocation(allocation);
        this.setSocket(socket);
        this.setVirtualSocket(virtualSocket);

    }

    private TURNAllocation _allocation;
    private void setAllocation(TURNAllocation value) {
        this._allocation = value;
    }
    public TURNAllocation getAllocation() {
        return this._allocation;
    }

    private TcpSocket _socket;
    private void setSocket(TcpSocket value) {
        this._socket = value;
    }
    public TcpSocket getSocket() {
        return this._socket;
    }

    private VirtualTcpSocket _virtualSocket;
    private void setVirtualSocket(VirtualTcpSocket value) {
        this._virtualSocket = value;
    }
    public VirtualTcpSocket getVirtualSocket() {
        return this._virtualSocket;
    }

}

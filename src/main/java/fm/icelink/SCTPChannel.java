/*
 * Holds a channel id fixed at construction and a next SSN counter that starts at zero and is read
 * and advanced by callers.
 */
package fm.icelink;

class SCTPChannel
{
    public SCTPChannel(int id)
    {
        setNextSSN(0);
        setID(id);
    }

    private int _id;

    private void setID(int value)
    {
        _id = value;
    }

    public int getID()
    {
        return _id;
    }

    private int _nextSSN;

    public int getNextSSN()
    {
        return _nextSSN;
    }

    public void setNextSSN(int value)
    {
        _nextSSN = value;
    }
}

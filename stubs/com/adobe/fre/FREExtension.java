// Stand-in for the Adobe AIR runtime's com.adobe.fre.FREExtension (the host that loads the native extension).
package com.adobe.fre;

/** The class that the host instantiates from the extension descriptor; it makes the contexts. */
public interface FREExtension
{
    void initialize();

    FREContext createContext(String contextType);

    void dispose();
}

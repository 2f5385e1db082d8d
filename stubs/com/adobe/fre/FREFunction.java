// Stand-in for the Adobe AIR runtime's com.adobe.fre.FREFunction (the host that loads the native extension).
package com.adobe.fre;

/** A function that an extension context registers; the host calls it by the name it was registered under. */
public interface FREFunction
{
    FREObject call(FREContext context, FREObject[] args);
}

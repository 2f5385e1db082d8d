/*
 * Maps the ordinal of each zzeh.zza constant to 1, 2 or 3 (NONE, CONTAINER, CONTAINER_DEBUG) so a
 * switch can use those numbers; NoSuchFieldError is caught, so a constant missing at run time
 * leaves its slot at 0.
 */
package unnamed;

import com.google.android.gms.tagmanager.zzeh;

final class ContainerTypeSwitchMap
{
  static final int[] $SwitchMap$com$google$android$gms$tagmanager$zzeh$zza = new int[zzeh.zza.values().length];
  
  static
  {
    try
    {
      $SwitchMap$com$google$android$gms$tagmanager$zzeh$zza[zzeh.zza.NONE.ordinal()] = 1;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$com$google$android$gms$tagmanager$zzeh$zza[zzeh.zza.CONTAINER.ordinal()] = 2;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$com$google$android$gms$tagmanager$zzeh$zza[zzeh.zza.CONTAINER_DEBUG.ordinal()] = 3;
    }
    catch (NoSuchFieldError e) {}
  }
}

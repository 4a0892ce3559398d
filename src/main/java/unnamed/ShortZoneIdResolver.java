/*
 * Resolves zone names. EST, MST and HST map to region zones instead of the fixed offsets SHORT_IDS
 * gives them, and any other name goes through SHORT_IDS, so PST becomes America/Los_Angeles.
 */
package unnamed;

import java.time.ZoneId;

import ua.co.k.strftime.ZoneIdResolver;

public final class ShortZoneIdResolver extends ZoneIdResolver {
   @Override
   public final ZoneId toZoneId(String zone) {
      if (zone.length() == 3) {
         if ("EST".equals(zone)) {
            return ZoneId.of("America/New_York");
         } else if ("MST".equals(zone)) {
            return ZoneId.of("America/Denver");
         } else if ("HST".equals(zone)) {
            return ZoneId.of("Pacific/Honolulu");
         }
      }

      return ZoneId.of(zone, ZoneId.SHORT_IDS);
   }
}

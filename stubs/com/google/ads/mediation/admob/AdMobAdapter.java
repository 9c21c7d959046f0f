// Stand-in for the ad service, which is not part of this build: only the class that names the
// network extras of a request.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}

// Stand-in for Google Mobile Ads' adapter creator handed to the settings service (play-services-ads,
// not served; named as the code calls it): see jm. It creates nothing.
package app.signals;

public class qv {
}

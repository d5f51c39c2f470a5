// Stand-in for the Baidu location listener base (the Baidu location SDK is native, needs a key and
// network, and is not on Maven Central). LocationClient posts each stand-in fix to it.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}

package c.c.b.a.g.a;

import android.os.RemoteException;

import c.c.b.a.a.b.j;
import c.c.b.a.a.b_2;

/** Stand-in for AdMob's renamed native AdLoader builder: a() and b() take listeners, ca() builds. */
public class SZ {
    public final String adUnitId;
    public j.a_2 adLoadedListener;
    public b_2 adListener;

    public SZ(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(Vb loaded) throws RemoteException {
        adLoadedListener = loaded.listener;
    }

    public void b(qZ listener) throws RemoteException {
        adListener = listener.listener;
    }

    public SZ ca() throws RemoteException {
        return this;
    }
}

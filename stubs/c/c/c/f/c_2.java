package c.c.c.f;

/** Stand-in for Firebase's RemoteMessage (renamed). */
public class c_2 {
}

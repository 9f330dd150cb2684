// Stand-in for AdMob's AdListener under its shrunk name (ad service, not rebuilt).
package c.c.b.b.a;

public interface b_2 {
    void a();
}

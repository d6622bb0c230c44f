package com.google.ads.mediation.flurry.a.a;

/**
 * Notifications for one ad space; the library's caller implements it.
 */
public interface e {
    /** clicked */
    void a(String adSpace);

    /** failed */
    void a(String adSpace, d error);

    /** received */
    void b(String adSpace);

    /** left the application */
    void c(String adSpace);

    /** opened */
    void d(String adSpace);

    /** closed */
    void e(String adSpace);
}

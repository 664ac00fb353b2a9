package com.veldazo.alluarjun.utils;

/**
 * HotnewsActivity declares a field of this type; nothing calls a member of it.
 */
public class ConnectionDetector {
}

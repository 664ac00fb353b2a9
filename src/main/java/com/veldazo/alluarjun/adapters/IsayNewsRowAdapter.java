package com.veldazo.alluarjun.adapters;

/**
 * IsayActivity declares a field of this type; nothing calls a member of it.
 */
public class IsayNewsRowAdapter {
}

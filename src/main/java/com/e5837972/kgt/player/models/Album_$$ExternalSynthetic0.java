/*
 * Declares an empty public class with no fields or methods.
 */
package com.e5837972.kgt.player.models;

public class Album_$$ExternalSynthetic0 {}

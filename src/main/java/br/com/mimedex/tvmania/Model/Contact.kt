/*
 * Holds one contact entry: a key naming its kind, and its value.
 */
package br.com.mimedex.tvmania.Model

class Contact(val key: String, val value: String)

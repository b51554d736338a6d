/*
 * Application subclass whose onCreate only runs the platform's default startup.
 */
package br.com.mimedex.tvmania.Aplication

import android.app.Application

class CustomAplication : Application() {

    override fun onCreate() {
        super.onCreate()
    }
}

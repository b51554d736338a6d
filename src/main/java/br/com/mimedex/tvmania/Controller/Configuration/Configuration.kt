/*
 * Holds the app's compile-time settings as constants: site, share text, stream playlist, colours
 * and contact channels.
 */
package br.com.mimedex.tvmania.Controller.Configuration

class Configuration {
    companion object {
        const val site: String = "http://channel.example"
        const val shareText: String = "Baixe agora o nosso aplicativo e assista a nossa programação 24hrs gratuitamente no playstore"
        const val urlStream: String = "https://stream.example:1443/live/_definst_/live/playlist.m3u8"
        /**
         * MainActivity parses this with Color.parseColor to tint the selected tab, so it must stay
         * a valid colour string.
         */
        const val primaryColor: String = "#5E709C"
        const val secondaryColor: String = "#ffffff"
        const val facebook: String = "https://www.facebook.com/ExampleChannel"
        const val instagram: String = "https://www.instagram.com/examplechannel/"
        /**
         * ContactsFragment skips any channel left empty, so these entries produce no cell.
         */
        const val twitter: String = ""
        const val whatsapp: String = ""
        const val youtube: String = ""
        const val email: String = ""
        const val endereco: String = ""
        const val telefone: String = ""
        const val itunesCode: String = ""
    }
}

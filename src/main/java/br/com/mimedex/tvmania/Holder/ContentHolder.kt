/*
 * Binds one Contact to an inflated contact_item row: the key becomes the label, and a fixed-tint
 * icon is picked by matching the key. A click hands the same Contact to an optional callback.
 */
package br.com.mimedex.tvmania.Holder

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import br.com.mimedex.tvmania.Model.Contact
import br.com.mimedex.tvmania.R

class ContentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Inflates with attachToRoot false, so the RecyclerView attaches the row itself.
     */
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.contact_item, parent, false))

    /**
     * Reads its views from the given viewHolder's itemView, which need not be this holder.
     */
    fun bindItems(viewHolder: ContentHolder, contact: Contact, mOnclick: ((Contact) -> Unit)?) {
        val icon = viewHolder.itemView.findViewById<ImageView>(R.id.iconImage)
        val description = viewHolder.itemView.findViewById<TextView>(R.id.descriptionLabel)

        description.text = contact.key
        icon.setColorFilter(Color.parseColor("#5E709C"))

        // Pick the icon (and for some entries the label) by contact type
        when {
            // Keys match exactly and are case-sensitive; a key that matches no branch keeps the
            // ImageView's current image and shows the raw key as its label.
            contact.key == "Instagram" -> icon.setImageResource(R.mipmap.instagramicon)
            contact.key == "Facebook" -> icon.setImageResource(R.mipmap.facebookicon)
            contact.key == "Twitter" -> icon.setImageResource(R.mipmap.twittericon)
            contact.key == "Whatsapp" -> icon.setImageResource(R.mipmap.whatsappicon)
            contact.key == "YouTube" -> icon.setImageResource(R.mipmap.youtubeicon)
            contact.key == "E-mail" -> {
                description.text = "Envie-nos um email"
                icon.setImageResource(R.mipmap.mailicon)
            }
            contact.key == "Endereço" -> {
                // For the address, the value is shown instead of the key.
                description.text = contact.value
                icon.setImageResource(R.mipmap.addressicon)
            }
            contact.key == "Telefone" -> {
                description.text = "Ligue para nós"
                icon.setImageResource(R.mipmap.phoneicon)
            }
        }

        // The listener is set again on each bind, so a reused row reports its current contact; a
        // null callback makes the click do nothing.
        viewHolder.itemView.setOnClickListener {
            mOnclick?.invoke(contact)
        }
    }
}

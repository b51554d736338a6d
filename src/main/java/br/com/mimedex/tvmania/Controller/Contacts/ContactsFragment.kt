/*
 * Shows the channel's contact links as a three-column grid and opens a matching app or page when
 * one is tapped. onCreateView only inflates the layout. onStart builds the list from
 * Configuration, keeping the non-empty entries in a fixed order. It then attaches a
 * ContactsAdapter whose click callback picks an Intent by the contact's key. Because onStart runs
 * again on every start, each return to the fragment replaces the previous list and adapter.
 */
package br.com.mimedex.tvmania.Controller.Contacts

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.mimedex.tvmania.Adapter.ContactsAdapter
import br.com.mimedex.tvmania.Controller.Configuration.Configuration
import br.com.mimedex.tvmania.Model.Contact
import br.com.mimedex.tvmania.R

/**
 * A simple [Fragment] subclass.
 */
class ContactsFragment : Fragment() {

    companion object {
        fun newInstance(): ContactsFragment {
            return ContactsFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contacts, container, false)
    }

    override fun onStart() {
        super.onStart()

        // The add order below sets the grid order. With the current constants only Instagram and
        // Facebook are non-empty, so the grid shows two cells.
        val contacts: ArrayList<Contact> = ArrayList()

        if(Configuration.instagram != "") {
            contacts.add(Contact("Instagram", Configuration.instagram))
        }

        if(Configuration.facebook != "") {
            contacts.add(Contact("Facebook", Configuration.facebook))
        }

        if(Configuration.twitter != "") {
            contacts.add(Contact("Twitter", Configuration.twitter))
        }

        if(Configuration.whatsapp != "") {
            contacts.add(Contact("Whatsapp", Configuration.whatsapp))
        }

        if(Configuration.youtube != "") {
            contacts.add(Contact("YouTube", Configuration.youtube))
        }

        if(Configuration.email != "") {
            contacts.add(Contact("E-mail", Configuration.email))
        }

        if(Configuration.endereco != "") {
            contacts.add(Contact("Endereço", Configuration.endereco))
        }

        if(Configuration.telefone != "") {
            contacts.add(Contact("Telefone", Configuration.telefone))
        }

        val layoutManager = GridLayoutManager(context, 3)

        // view holds the layout returned by onCreateView, which must contain a RecyclerView with
        // this id.
        this.view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager

        val contactsAdapter = ContactsAdapter(contacts, context!!)

        this.view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = contactsAdapter


        // The keys compared here must match the labels given to Contact above. Any other key, such
        // as Instagram or Facebook, falls to the last branch, and its value is opened as a plain
        // URL.
        contactsAdapter.clickItem {

            if(it.key == "Whatsapp") {
                // The stored value is placed into the phone query parameter as it stands, with no
                // encoding.
                var uri = Uri.parse("https://api.whatsapp.com/send?phone=${it.value}")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context!!.startActivity(intent)
            } else if(it.key == "Telefone") {
                var uri = Uri.parse("tel:${it.value}")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            } else if(it.key == "E-mail") {
                // ACTION_SENDTO with a mailto URI targets email apps. fromParts encodes the
                // address as the scheme-specific part.
                val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", it.value, null))
                startActivity(intent)
            } else if(it.key == "Endereço") {
                // The address text becomes the search term of a maps URL, which is opened with
                // ACTION_VIEW.
                var uri = Uri.parse("https://www.google.com/maps/search/${it.value}")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            } else {
                var uri = Uri.parse(it.value)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        }
    }
}

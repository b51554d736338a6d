/*
 * Feeds a list of Contact items into a RecyclerView, creating a ContentHolder for each row and
 * binding the contact at its position. The click callback is passed to each holder at bind time,
 * so rows bound before clickItem is called receive null.
 */
package br.com.mimedex.tvmania.Adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import br.com.mimedex.tvmania.Holder.ContentHolder
import br.com.mimedex.tvmania.Model.Contact

class ContactsAdapter(val contacts: ArrayList<Contact>, val mContext: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mOnclick: ((Contact) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContentHolder(parent)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when(viewHolder) {
            is ContentHolder -> viewHolder.bindItems(viewHolder, contacts[position], mOnclick)
        }
    }

    fun clickItem(mOnclick: (Contact) -> Unit) {
        this.mOnclick = mOnclick
    }

    override fun getItemCount(): Int {
        return contacts.size
    }
}

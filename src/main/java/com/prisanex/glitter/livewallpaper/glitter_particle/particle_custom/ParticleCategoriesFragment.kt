/*
 * Shows one category's custom particles in a four-column staggered grid and passes taps on to the
 * rest of the app. onViewCreated reads the category, attaches an adapter and asks a presenter for
 * that category's stored rows, and the answer arrives in onParticlesLoaded. An empty answer
 * triggers seeding from bundled asset files, which are also inserted into the database. Select and
 * unselect taps leave as Gson-serialized local broadcasts.
 */
package com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.prisanex.glitter.livewallpaper.R
import com.prisanex.glitter.livewallpaper.databinding.FragmentParticleCategoriesBinding
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db.GetParticlesCustomPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db.GetParticlesCustomView
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db.InsertParticlesCustomDBPresenterImpl
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db.InsertParticlesCustomDBView
import com.prisanex.glitter.livewallpaper.glitter_particle.particle_custom_db.ParticleCustomRoom
import java.io.IOException

class ParticleCategoriesFragment : Fragment(), GetParticlesCustomView, InsertParticlesCustomDBView,
    OnClickItemParticlesCustom {
    private lateinit var binding: FragmentParticleCategoriesBinding
    private var insertPresenter: InsertParticlesCustomDBPresenterImpl? = null

    private var category: String? = null

    private var adapter: ParticleCustomAdapter? = null
    /**
     * This list is shared with the adapter at creation. onParticlesLoaded replaces the reference,
     * so it also reassigns the adapter's list.
     */
    private var particles: ArrayList<ParticleCustomRoom> = ArrayList()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val viewInflate: View = inflater.inflate(R.layout.fragment_particle_categories, container, false)
        binding = FragmentParticleCategoriesBinding.bind(viewInflate)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // A bundle without ARG_OBJECT falls back to the localized R.string.all text. That text
            // is then used both as the query key and as the asset folder name.
            category = it.getString(ARG_OBJECT) ?: getString(R.string.all)
        }
        val layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        binding.categoriesList.layoutManager = layoutManager
        adapter = ParticleCustomAdapter(requireActivity(), particles, this)
        binding.categoriesList.adapter = adapter
        GetParticlesCustomPresenterImpl(this).getParticlesCustomDB(category!!)
        insertPresenter = InsertParticlesCustomDBPresenterImpl(this)
    }

    override fun onParticlesLoaded(listParticlesCustomRoomDB: ArrayList<ParticleCustomRoom>) {
        if (listParticlesCustomRoomDB.size > 0 ) {
            particles = listParticlesCustomRoomDB
        } else {
            // Nothing stored for this category yet: seed it from the bundled assets
            val assets = requireActivity().assets
            val categoryName = category!!
            val seedParticles = ArrayList<ParticleCustomRoom>()
            val seedPath = "particles/seed/$categoryName"
            // AssetManager.list returns an empty array for a missing folder, so an absent or empty
            // folder yields an empty list that is still stored and shown.
            if (assets.list(seedPath)!!.isNotEmpty()) {
                try {
                    assets.list(seedPath)?.forEach { fileName ->
                        val filePath = "$seedPath/$fileName"
                        // For category Gold and file spark.png, the row gets name spark and path
                        // particles/seed/Gold/spark.png, a null id and both flags false. Each file
                        // name must contain a dot, because the name is cut at the last one.
                        val name = fileName.substring(0, fileName.lastIndexOf("."))
                        seedParticles.add(ParticleCustomRoom(null, name, categoryName, filePath, false, false))
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            particles = seedParticles
            // Once the seeds are inserted, the next load for this category gets them from the
            // database instead of seeding again.
            insertPresenter!!.insertParticlesCustom(particles)
        }
        adapter?.let { particleAdapter ->
            particleAdapter.particles = particles
            particleAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Load failures are ignored, and the grid keeps its current list.
     */
    override fun onGetError() {
    }

    override fun onInsertSuccess() {
    }

    override fun onInsertError() {
    }
    /**
     * Receivers must register for action unselect_particle_custom. The particle_custom_obj extra
     * holds the room as JSON, and LocalBroadcastManager keeps the intent inside this process.
     */
    override fun onUnselect(room: ParticleCustomRoom) {
        val gson = Gson()
        val jsonString = gson.toJson(room)
        val localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
        val intent = Intent("unselect_particle_custom")
        val bundle = Bundle()
        bundle.putString("particle_custom_obj", jsonString)
        intent.putExtras(bundle)
        localBroadcastManager.sendBroadcast(intent)
    }

    /**
     * Same payload as onUnselect, but under action select_particle_custom.
     */
    override fun onSelect(room: ParticleCustomRoom) {
        val gson = Gson()
        val jsonString = gson.toJson(room)
        val localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
        val intent = Intent("select_particle_custom")
        val bundle = Bundle()
        bundle.putString("particle_custom_obj", jsonString)
        intent.putExtras(bundle)
        localBroadcastManager.sendBroadcast(intent)
    }

    override fun showToast() {
        Toast.makeText(requireActivity(), getString(R.string.only_one_item_can_be_selected), Toast.LENGTH_LONG).show()
    }

    companion object {
        const val ARG_OBJECT = "arg_object"
    }
}

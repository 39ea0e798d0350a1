/*
 * Shows rare Chinese characters in a five-column grid drawn with a bundled regular-script font,
 * under a titled top bar and a banner. The grid and the two image buttons each set `type` (the
 * grid also sets `pos`) and then call `refresh()`. `initData` later reads `type` and opens the
 * dictionary, picture recognition, or the dictionary for the tapped character.
 */
package tai.mengzhu.circle.fragment

import android.graphics.Typeface

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import learn.read.hone.R

import org.jetbrains.anko.internals.AnkoInternals

import tai.mengzhu.circle.activty.DictionaryActivity
import tai.mengzhu.circle.activty.RecognizePicActivity
import tai.mengzhu.circle.ad.AdFragment
import tai.mengzhu.circle.adapter.TextAdapter
import tai.mengzhu.circle.data.ThisUtils

class Tab3Fragment : AdFragment() {

    private lateinit var textAdapter: TextAdapter
    /**
     * -1 matches no branch in `initData`, so nothing is opened until a click sets a value.
     */
    var type = -1
    /**
     * Adapter index of the tapped character, read only when `type` is 2.
     */
    private var pos = -1

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab3
    }

    override fun initView() {
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).n("生僻字")
        showBanner(requireView().findViewById(R.id.bannerView))

        textAdapter = TextAdapter()
        // `createFromAsset` throws if the font file is missing from assets.
        val typeface = Typeface.createFromAsset(mActivity.assets, "fonts/楷/文鼎特颜楷.ttf")
        textAdapter.setTypeface3(typeface)
        val recycler = requireView().findViewById<RecyclerView>(R.id.rv)
        recycler.layoutManager = GridLayoutManager(mActivity, 5)
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = textAdapter
        loadData()
        // The position is stored before `refresh()` so that the type-2 branch can fetch that item.
        textAdapter.U { _, _, position ->
            type = 2
            pos = position
            refresh()
        }
        requireView().findViewById<QMUIAlphaImageButton>(R.id.dictionary).setOnClickListener {
            type = 0
            refresh()
        }

        requireView().findViewById<QMUIAlphaImageButton>(R.id.recognize).setOnClickListener {
            type = 1
            refresh()
        }
    }

    private fun loadData() {
        val character = ThisUtils.getstr1()
        // The text is trimmed first, so leading or trailing whitespace does not reach the
        // splitter.
        val listChar = ThisUtils.splitChineseText(character.trim())
        textAdapter.P(listChar)
    }

    override fun initData() {
        super.initData()
        // Posting to the top bar defers the dispatch until after the view's pending work and runs
        // it on the main thread.
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).post {
            // 0: dictionary, 1: picture recognition, 2: the tapped character
            when (type) {
                0 -> {
                    AnkoInternals.internalStartActivity(requireActivity(), DictionaryActivity::class.java, emptyArray())
                }
                1 -> {
                    AnkoInternals.internalStartActivity(requireActivity(), RecognizePicActivity::class.java, emptyArray())
                }
                2 -> {
                    // The item is cast to `String`, so the adapter's items must be strings.
                    DictionaryActivity.start2(mActivity, textAdapter.getItem(pos) as String)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

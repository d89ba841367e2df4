/*
 * Shows one progress bar per page of the observed story and keeps the bars in step with the shared
 * selected-page index. Each change to the story redraws the whole list. Binding a holder swaps its
 * page model, which moves its duration and progress observers from the old page's LiveData to the
 * new one's and recomputes the bar from the current selected index. Bars before the selected page
 * are full, bars after it are empty, and only the selected page's bar follows live progress.
 * Tapping a bar writes its page index back into the selected page.
 */
package verticalVideo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.example.verticalvideo.R

internal class VerticalVideoPagesAdapter(
    val story: LiveData<Story?>,
    val selectedPage: MutableLiveData<Int>
) :  RecyclerView.Adapter<VerticalVideoPagesAdapter.ProgressItem>() {

    init {
        story.observeForever { notifyDataSetChanged() }
    }

    override fun getItemCount(): Int {
        return story.value?.pages?.size ?: 0
    }

    override fun onBindViewHolder(holder: ProgressItem, position: Int) {
        // This is reached only for positions below getItemCount, which is nonzero only when the
        // story is non-null.
        holder.pageModel = story.value!!.pages[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressItem {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.vertical_video_progress_item, parent, false)
        return ProgressItem(view)
    }

    inner class ProgressItem(view: View) : RecyclerView.ViewHolder(view) {

        val progressView = view.findViewById<ProgressBar>(R.id.page_progress)!!

        var pageModel: VerticalVideoPageModel? = null
            set(value) {
                val old = field
                old?.durationMilis?.removeObserver(durationObserver)
                old?.progressMilis?.removeObserver(progressObserver)

                field = value

                value?.durationMilis?.observeForever(durationObserver)
                value?.progressMilis?.observeForever(progressObserver)

                // Replays the current selection so a recycled bar is redrawn for its new page,
                // with a null selection treated as page 0.
                pageIndexObserver.onChanged(selectedPage.value ?: 0)
            }

        val pageIndexObserver = Observer<Int> {
            // With no model, MAX_VALUE and -1 make both branches fail, so the bar is left as it
            // is; when the selection equals this page's index, progressObserver sets the bar.
            if (it > (pageModel?.index ?: Int.MAX_VALUE)) {
                progressView.progress = progressView.max
            } else if (it < (pageModel?.index ?: -1)) {
                progressView.progress = 0
            }
        }

        val durationObserver = Observer<Int?> {
            progressView.max = it ?: 0
        }

        val progressObserver = Observer<Int?> {
            val index = pageModel?.index ?: -1
            if (index == selectedPage.value){
                progressView.progress = it ?: 0
            }
        }

        init {
            view.setOnClickListener {
                pageModel?.let { selectedPage.value = it.index }
            }
            selectedPage.observeForever(pageIndexObserver)
        }
    }
}

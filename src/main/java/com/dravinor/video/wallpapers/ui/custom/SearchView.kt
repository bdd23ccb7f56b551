/*
 * A rounded, translucent card that stacks an EditText and a TextView at the same position, with a
 * search icon at the start and a clear button at the end. setShowKeyboard switches between editing
 * (EditText shown, focused, keyboard up, icon hidden) and display (TextView mirrors the text,
 * EditText disabled and hidden, card clicks go to onClickEvent). Typed text first passes the
 * special-character filter, then the text watcher, which toggles the clear button and restarts the
 * 200 ms delayedTask on a main-thread handler. The keyboard's search action runs search(), which
 * cancels that task and either calls onSearch or posts the task again. setText and setEditText
 * detach the watcher while writing, so text set in code does not schedule the task.
 */
package com.dravinor.video.wallpapers.ui.custom

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.dravinor.video.wallpapers.R
import app.tabbar.TextChangedNotifier

import androidx.appcompat.view.ContextThemeWrapper as c
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import com.dravinor.video.wallpapers.utils.*

class SearchView(context: Context, attrs: AttributeSet?) :  CardView(context, attrs, 0) {

    // Receives the trimmed, filtered text from search(), or "" when the field is empty.
    var onSearch: ((text: String)-> Unit)? = null

    // search() returns without doing anything when the text equals this value; setText resets it
    // to null.
    var currentHashTags: String? = null

    // Set to null in onDetachedFromWindow.
    var textChanged: MutableLiveData<String>? = null
    // Runs on a card click only while the EditText is disabled, which setShowKeyboard(false)
    // causes.
    var onClickEvent: (()->Unit)? = null
    /// delay search
    private val delayedTask = TextChangedNotifier(this)
    // Runs delayedTask on the main thread, and lets a later edit cancel a pending post.
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var editText: EditText
    private lateinit var textView : TextView
    @JvmField var placeholder: String = ""
    private lateinit var button : ImageView
    private lateinit var clearButton : ImageButton
    // In search(), non-empty text must be longer than this to search at once; shorter text is
    // posted to delayedTask instead.
    var minNumberOfSearchable = 1
    // setText and setEditText remove this watcher and add it back around their writes.
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            // The clear button is visible only while the field holds text.
            clearButton.setGone(s.isNullOrEmpty())
            notifyTextChanged()
        }
    }
    val textColor = Color.parseColor("#111111")
    // Shared by the typing filter and getText, so both remove the same characters.
    private val specialCharsRegex = Regex("[+^\\\\\"*&%\$#@!~=;:<>/?.()]")
    // Leaves room for the start icon; setShowKeyboard(true) swaps it for 16 dp while the icon is
    // hidden.
    private val textPaddingStart = dpToPx(50f)
    // strips the special characters while typing
    private val inputFilter = InputFilter { source, _, _, _, _, _ ->
        if (specialCharsRegex.containsMatchIn(source)) source.replace(specialCharsRegex, "") else null
    }
    // The last value given to setText; setShowKeyboard(false) puts a non-empty one back into both
    // views.
    private var savedText: String? = null
    init {
        val params = ViewGroup.MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.MATCH_PARENT)
        editText = EditText(
            c(
                context,
                R.style.EditTextSearchViewStyle
            ),
            null,
            0
        )
        editText.setTextColor(textColor)
        editText.typeface = ResourcesCompat.getFont(getContext(), R.font.svn_avo_bold)
        editText.hint = context.getString(R.string.search_hint)
        // The 40 dp end padding keeps text clear of the 36 dp clear button.
        editText.setPadding(textPaddingStart, 0, dpToPx(40f), 0)
        addView(editText, params)

        // Uses the same layout params and padding as the EditText, so the shown text does not move
        // when the two views swap.
        textView = TextView(c(
            context,
            R.style.TextViewSearchViewStyle
        ),
            null,
            0
        )

        textView.hint = context.getString(R.string.search_hint)
        textView.setTextColor(editText.textColors)
        textView.typeface = ResourcesCompat.getFont(getContext(), R.font.svn_avo_bold)
        textView.setPadding(textPaddingStart, 0, dpToPx(40f), 0)
        addView(textView,params)

        button = ImageView(context)
        // Resolves the theme's selectableItemBackground, used as the clear button's pressed
        // feedback.
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)

        button.scaleType = ImageView.ScaleType.CENTER_INSIDE
        button.setPadding(
            dpToPx(16f),
            dpToPx(4f),
            0,
            dpToPx(4f)
        )
        button.setImageResource(R.drawable.ic_search_unselected)
        // Tints the icon with the hint colours so it matches the placeholder text.
        button.imageTintList = textView.hintTextColors;
        val params3 = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.MATCH_PARENT)
        params3.topMargin = dpToPx(8f)
        params3.bottomMargin = dpToPx(8f)
        params3.gravity = Gravity.START
        addView(button, params3)
        clearButton = ImageButton(context)
        clearButton.setImageResource(R.drawable.ic_cancel)
        clearButton.setBackgroundResource(outValue.resourceId)
        val params2 = FrameLayout.LayoutParams(dpToPx(36f), FrameLayout.LayoutParams.MATCH_PARENT)
        params2.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        addView(clearButton, params2)
        clearButton.setGone(true)
        radius = dpToPxF(12f)
        cardElevation = 0f
        // The alpha byte B2 is 178 of 255, about 70 % opaque white.
        setCardBackgroundColor(Color.parseColor("#B2ffffff"))

        editText.addTextChangedListener(textWatcher)
        setOnClickListener {
            if(!editText.isEnabled)
                onClickEvent?.invoke()
            else{
                setFocusText()
            }
        }
        // Only the search action is consumed (true); other IME actions fall through to default
        // handling.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else {
                false
            }
        }
        editText.setGone(true)

        // Assigning the array replaces any filters the style supplied.
        editText.filters = arrayOf(inputFilter)

        clearButton.setOnClickListener {
            // Clears both views and savedText and hides this button, then focuses the field for
            // new input.
            setText(null)
            setFocusText()
        }

        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.SearchView)
            // A layout without android:text starts with "".
            setText(array.getString(R.styleable.SearchView_android_text) ?: "")
            array.recycle()
        }
    }
    fun setShowKeyboard(isShow: Boolean) {
        if(isShow) {
            editText.isEnabled = true
            editText.setGone(false)
            val editable = editText.text?.toString() ?: ""
            // With text, the TextView is hidden so the EditText shows; when empty the TextView
            // stays as the hint layer.
            textView.setGone(editable.isNotEmpty())
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
            getInputMethod().showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            // Puts the cursor after the last character.
            editText.setSelection(editable.length)
        } else {
            textView.setGone(false)
            // Copies the filtered text before the EditText is hidden.
            textView.text = getText()
            editText.isEnabled = false

            editText.setGone(true)
            clearButton.setGone(true)
            if(savedText.isNullOrEmpty() == false) {
               setEditText(savedText)
            }
            getInputMethod().hideSoftInputFromWindow(editText.windowToken, 0);
            editText.clearFocus()
        }
        // The search icon is hidden while editing, which is why the start padding shrinks below.
        button.setInvisible(isShow)
        val paddingRight = editText.paddingRight
        val paddingStart = if(isShow) dpToPx(16f) else textPaddingStart
        editText.setPadding(paddingStart, 0, paddingRight,0)
        textView.setPadding(paddingStart, 0, paddingRight,0)
    }

    // Unlike setText, it leaves savedText, currentHashTags and the clear button as they are.
    private fun setEditText(text: String?) {
        editText.removeTextChangedListener(textWatcher)
        editText.setText(text)
        textView.setText(text)
        editText.addTextChangedListener(textWatcher)
    }

    fun setText(value: String?) {
        editText.removeTextChangedListener(textWatcher)
        editText.setText(value)
        textView.setText(value)
        editText.addTextChangedListener(textWatcher)
        // Resets the marker so the next search with the same text is not skipped.
        currentHashTags = null

        clearButton.setGone(value.isNullOrEmpty())
        savedText = value
    }

    private fun setFocusText() {
        getInputMethod().showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
    }

    private fun getInputMethod() : InputMethodManager {
        return this.getContext().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
    }

    fun addTextWatcher(textWatcher: TextWatcher) {
        editText.addTextChangedListener(textWatcher)
    }

    fun getText(): String? {
        // For example, "  cat.mp4 " is trimmed to "cat.mp4", and removing "." gives "catmp4".
        return editText.text?.toString()?.trim()?.replace(specialCharsRegex, "")
    }

    /**
     * Typing reaches textChanged (suggestions, or the history for an empty field) 200 ms after the
     * last change; a search runs on the keyboard's search action.
     */
    private fun notifyTextChanged() {
        // Removing before posting restarts the delay, so only an edit followed by 200 ms without
        // another edit runs the task.
        handler.removeCallbacks(delayedTask)
        handler.postDelayed(delayedTask, 200)
    }

    private fun search() {
        // Cancels any pending delayed run so it does not also fire after this search.
        handler.removeCallbacks(delayedTask)
        val text = getText()
        if (text == currentHashTags) {
            return
        }
        // Text longer than minNumberOfSearchable, or empty, searches at once; with the default of
        // 1, "ab" fires immediately, while "a" only reaches textChanged after 300 ms, so a single
        // character does not trigger a search on every keystroke.
        if (text.isNullOrEmpty() || text.length > minNumberOfSearchable) {

            onSearch?.invoke(text ?: "")
        } else {
            handler.postDelayed(delayedTask, 300)
        }

        // After a non-empty search the marker is cleared, so repeating the same text searches
        // again.
        if(text.isNullOrEmpty() == false)
            currentHashTags = null
    }

    override fun onDetachedFromWindow() {
        // Drops the pending task so it cannot run after detach, and releases the listeners.
        handler.removeCallbacks(delayedTask)
        textChanged = null
        onSearch = null
        super.onDetachedFromWindow()
    }
}

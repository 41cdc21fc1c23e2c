/*
 * Routes clicks from several screens through one View.OnClickListener: each constructor pairs a
 * target screen or view with one extra object and records a kind code, and onClick dispatches on
 * that code to a private handler that casts target and arg back to the types that constructor
 * took. The handlers open an add-category dialog, delete marked words locally and in the Firestore
 * "userwords" collection, score a matching round and then leave for the next screen, confirm a
 * main-screen dialog, clear all preferences, open the purchase screen, or send a problem report.
 * The only state is the three fields fixed at construction, so each cast holds because kind is set
 * only by the constructor that matches it.
 */
package app.handlers

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.preference.PreferenceManager
import app.billing.CloudSync
import app.billing.DismissAndOpenListener
import app.billing.DismissDialogListener
import app.billing.WordWriteCallback
import app.billing.WordStats
import app.views.EnergyPointsAnimationListener
import app.words.Word
import app.words.WordStatsSource
import app.wordlist.WordItemViewHolder
import com.google.android.gms.tasks.OnCompleteListener
import com.zaltario.smartwordapp.zaltario.R
import com.zaltario.smartwordapp.zaltario.activities.BuyZaltaRio
import com.zaltario.smartwordapp.zaltario.activities.Categories
import com.zaltario.smartwordapp.zaltario.activities.CategoryInfo
import com.zaltario.smartwordapp.zaltario.activities.DodotActivity
import com.zaltario.smartwordapp.zaltario.activities.MainActivity
import com.zaltario.smartwordapp.zaltario.activities.SettingsActivity
import com.zaltario.smartwordapp.zaltario.activities.WordLoop
import com.zaltario.smartwordapp.zaltario.views.NotificationView
import com.zaltario.smartwordapp.zaltario.views.SWFabButton
import database.ActionTask
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.Exceptions
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import util.CategoryTypeResolver

class ActionClickListener2 : View.OnClickListener {

    /**
     * the screen or view the click acts on; its real type depends on kind, so it is read only
     * through the cast in the matching handler.
     */
    val target: Any
    val kind: Int // 0 Categories, 1 CategoryInfo, 2 DodotActivity, 3 MainActivity, 4 SettingsActivity, 5 WordLoop, 6 NotificationView
    /**
     * the second object the handler needs, such as the dialog to close, the pressed button or a
     * context; it is paired with target by the constructor that set kind.
     */
    val arg: Any

    constructor(target: Categories, arg: SWFabButton) {
        this.kind = 0
        this.target = target
        this.arg = arg
    }

    constructor(target: CategoryInfo, arg: Dialog) {
        this.kind = 1
        this.target = target
        this.arg = arg
    }


    constructor(target: DodotActivity, arg: WordStatsSource) {
        this.kind = 2
        this.target = target
        this.arg = arg
    }

    constructor(target: MainActivity, arg: Dialog) {
        this.kind = 3
        this.target = target
        this.arg = arg
    }

    constructor(target: SettingsActivity.SettingsFragment, arg: Dialog) {
        this.kind = 4
        this.target = target
        this.arg = arg
    }

    constructor(target: WordLoop, arg: Dialog) {
        this.kind = 5
        this.target = target
        this.arg = arg
    }

    constructor(target: NotificationView, arg: Context) {
        this.kind = 6
        this.target = target
        this.arg = arg
    }

    /**
     * dispatches on the kind set at construction; the else branch takes kind 6, which is the only
     * other value any constructor sets.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> handle0(v)
            1 -> handle1(v)
            2 -> handle2(v)
            3 -> handle3(v)
            4 -> handle4(v)
            5 -> handle5(v)
            else -> handle6(v)
        }
    }

    private fun handle0(v: View) {
        // opens the dialog for adding a category
        val categories = target as Categories
        // the pressed button is passed in so its press animator and press animation can be started
        // before the dialog opens.
        val swButton = arg as SWFabButton

        swButton.pressAnimator.start()
        swButton.startAnimation(swButton.pressAnimation)

        val dialog = Dialog(categories, R.style.SWDialogNoPadding)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.category_add_dialog)
        dialog.setCanceledOnTouchOutside(true)

        // these lookups throw if category_add_dialog lacks any of the three ids.
        val okButton = dialog.findViewById<Button>(R.id.cat_ok_btn)!!
        val cancelButton = dialog.findViewById<Button>(R.id.cat_cancel_btn)!!
        val catNameEdit = dialog.findViewById<EditText>(R.id.cat_name_usr)!!

        // the OK button gets the name field itself, so the entered text is read at the moment OK
        // is clicked rather than now.
        okButton.setOnClickListener(DialogActionListener(categories, catNameEdit, dialog))
        cancelButton.setOnClickListener(DialogDismissListener(dialog, 0))
        // focus on the name field together with SOFT_INPUT_STATE_VISIBLE below asks for the
        // keyboard to be open when the dialog appears.
        catNameEdit.requestFocus()

        val window = dialog.window
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.show()
    }

    private fun handle1(v: View) {
        // handle press the delete button
        val categoryInfo = target as CategoryInfo
        // the confirmation dialog is dismissed first, whatever the outcome.
        val dialog = arg as Dialog
        val checkedWords = ArrayList<Word>()
        dialog.dismiss()

        // marked words are first copied into a separate list, because removing from
        // categoryInfo.words while iterating it would throw a ConcurrentModificationException.
        for (nextWord in categoryInfo.words) {
            if (nextWord.isDeleting)
                checkedWords.add(nextWord)
        }
        // with nothing marked, delete mode is simply left and no delete runs.
        if (checkedWords.size == 0)
            categoryInfo.setDeleteMode(false)
        else {
            for (nextToDelete in checkedWords) {
                categoryInfo.words.remove(nextToDelete)
                // the cloud copy is deleted only for enabled categories; each word's document in
                // "userwords" is keyed by its extId, and WordWriteCallback gets 2 on success and 3
                // on failure.
                if (categoryInfo.category.enabled) {
                    val wordExtId = nextToDelete.extId
                    val cloudSync = categoryInfo.shareManager
                    cloudSync.firestore.collection("userwords").document(wordExtId).delete()
                            .addOnSuccessListener(WordWriteCallback(cloudSync, 2))
                            .addOnFailureListener(WordWriteCallback(cloudSync, 3))
                }
            }
            // runs the local deletion and reports it to the observer
            val deleteTask = categoryInfo.wordRepository.wordDao.deleteAll(checkedWords).subscribeOn(Schedulers.io())
            // the delete runs on the io scheduler and its result is delivered on the main thread,
            // where CategoryDeleteObserver gets the same list of deleted words.
            val mainThread = AndroidSchedulers.mainThread()
            val deletedObserver = CategoryDeleteObserver(categoryInfo, checkedWords)
            // a NullPointerException from subscribe is rethrown as is; any other error is rethrown
            // if fatal, otherwise reported to RxJavaPlugins and thrown again wrapped as the cause
            // of a NullPointerException.
            try {
                deleteTask.observeOn(mainThread).subscribe(deletedObserver)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                Exceptions.throwIfFatal(e)
                RxJavaPlugins.onError(e)
                val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                wrapped.initCause(e)
                throw wrapped
            }
        }
    }

    private fun handle2(v: View) {
        // checks the answers, or moves on once they were checked
        val dodot = target as DodotActivity

        val wordStats = arg as WordStatsSource

        // mode 1 scores the round; any other mode means the round was already scored and this
        // click leaves the screen.
        if (dodot.currentMode == 1) {
            dodot.hideHandAnimation()
            val RESET_STATUS = dodot.resources.getInteger(R.integer.word_filtered)
            val MAX_STATUS = dodot.resources.getInteger(R.integer.word_finished)
            val LAST_STATUS = dodot.resources.getInteger(R.integer.word_practice)
            var correctPoints = 0
            var nextViewHolder: WordItemViewHolder?
            val dodotRepository = dodot.wordRepository

            // row index pairs the word at that position in randomWords with the one at the same
            // position in shuffledWords; a match on either the word or the definition counts as
            // correct.
            for (index in 0 until dodot.randomWords.size) {
                val checkedWord = dodot.randomWords.get(index)
                val correctWord = dodot.shuffledWords.get(index)

                val currentStatus = dodotRepository.countRaw(checkedWord.extId, dodot.learnLanguage)
                // the view holder is null for rows that are not laid out, so those rows get no
                // result display but are still scored.
                nextViewHolder = dodot.secondaryWordsList.findViewHolderForAdapterPosition(index) as WordItemViewHolder?

                if (checkedWord.word.equals(correctWord.word) ||
                        correctWord.definition.equals(checkedWord.definition)) {
                    // only when wordCount is 4 is a correct word marked checked, which feeds the
                    // item refresh after the loop.
                    if (dodot.wordStatus.wordCount == 4) {
                        checkedWord.checked = true
                    }
                    correctPoints += dodot.resources.getInteger(R.integer.pointsRaise)
                    // a status equal to LAST_STATUS is never changed; a status equal to
                    // RESET_STATUS restarts from 0, so it becomes exactly pointsRaise, and any sum
                    // above MAX_STATUS is clamped to MAX_STATUS.
                    if (currentStatus != LAST_STATUS) {
                        var newStatus = if (currentStatus == RESET_STATUS)
                            0
                        else
                            currentStatus
                        newStatus += dodot.resources.getInteger(R.integer.pointsRaise)
                        if (newStatus > MAX_STATUS)
                            newStatus = MAX_STATUS
                        dodotRepository.setPointValue(checkedWord.extId, newStatus, dodot.learnLanguage)
                    }
                    if (nextViewHolder != null) {
                        // the second argument grows by 50 per row, so row 0 gets 0 and row 2 gets
                        // 100, staggering the results down the list.
                        nextViewHolder.showResult(3, index * 50)
                    }
                } else {
                    // a wrong answer changes the stored status only when it is 0, moving it to
                    // RESET_STATUS; any other status is kept.
                    if (currentStatus == 0) {
                        dodotRepository.setPointValue(checkedWord.extId, RESET_STATUS, dodot.learnLanguage)
                    }
                    if (nextViewHolder != null) {
                        nextViewHolder.showResult(4, index * 50)
                    }
                }
            }
            // when wordCount is 4 and at least one answer was right, all items are redrawn to show
            // the checked marks and the remove-from-practice button and its spacer appear.
            if (dodot.wordStatus.wordCount == 4 && correctPoints > 0) {
                dodot.primaryAdapter.notifyItemRangeChanged(0, dodot.shuffledWords.size)
                dodot.removeFromPracticeButton.setVisibility(View.VISIBLE)
                dodot.spacerView.setVisibility(View.VISIBLE)
            }
            if (dodot.animateEnabled) {
                // confetti only follows a perfect round: with 5 words every one must be right for
                // correctPoints to reach 5 times pointsRaise.
                if (correctPoints == dodot.resources.getInteger(R.integer.pointsRaise) * dodot.randomWords.size) {
                    if (dodot.correctSound != null) {
                        dodot.correctSound!!.start()
                    }
                    val konfettiView = dodot.findViewById<KonfettiView>(R.id.dodotKonfetti)!!

                    val rnd = dodot.random
                    for (index in dodot.RGBVALUES.indices) {
                        // nextInt(255) yields 0 to 254, so each channel is at most 254 and alpha
                        // is always opaque.
                        val nextR = rnd.nextInt(255)
                        val nextG = rnd.nextInt(255)
                        val nextB = rnd.nextInt(255)
                        dodot.RGBVALUES[index] = Color.argb(255, nextR, nextG, nextB)


                    }
                    // starts a confetti stream in the random colours
                    val particles = konfettiView.build()
                    particles.addColors(*dodot.RGBVALUES)
                    particles.setDirection(0.0, 359.0)
                    particles.setSpeed(9.0f, 9.0f)
                    particles.setFadeOutEnabled(true)
                    particles.setTimeToLive(2000L)
                    particles.addShapes(Shape.Square, Shape.Circle)
                    particles.addSizes(Size(12, 10.0f))
                    // emitters span from 50 pixels left of the view to 50 past its right edge, all
                    // at a height 50 above the top, so particles fall in from outside the visible
                    // area.
                    val maxX = konfettiView.width + 50f
                    val maxY = -50.0f
                    particles.setPosition(-50.0f, maxX, -50.0f, maxY)
                    // streams 300 particles per second for 600 milliseconds; each lives 2000
                    // milliseconds and fades out.
                    particles.streamFor(300, 600L)
                }
            }
            // adds this round's points to today's stored sum, but the sum is saved only when
            // wordCount is not 4.
            val combinedPoints = (dodot.loggedInPreferences.getInt(dodot.getString(R.string.deadline_todaysum), 0)) + correctPoints
            if (dodot.wordStatus.wordCount != 4)
                dodot.loggedInPreferences.edit().putInt(dodot.getString(R.string.deadline_todaysum), combinedPoints).apply()

            // the tip offer appears after any round that was not fully correct, and only while its
            // flag is unset, since the flag defaults to true.
            if (correctPoints < dodot.resources.getInteger(R.integer.pointsRaise) * dodot.shuffledWords.size) {
                val svc = dodot.getString(R.string.go_settings)
                val settings = dodot.getSharedPreferences(dodot.getString(R.string.logged_in), Context.MODE_PRIVATE)
                if (settings.getBoolean(R.string.settings_words_tip.toString(), true)) {
                    val dialog = Dialog(dodot, R.style.SWDialogNoPadding)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.tip_dialog)
                    dialog.setCanceledOnTouchOutside(true)
                    val okButton = dialog.findViewById<Button>(R.id.got_btn)!!
                    val cancelButton = dialog.findViewById<Button>(R.id.dismiss_btn)!!
                    val dialogText = dialog.findViewById<TextView>(R.id.dialog_text)!!
                    dialogText.setText(R.string.settings_words_tip)
                    okButton.setText(svc)
                    // both buttons get the preferences and the tip's resource id; the OK button
                    // also gets the screen and SettingsActivity as the place to open.
                    okButton.setOnClickListener(DismissAndOpenListener(dialog, settings, R.string.settings_words_tip, dodot, SettingsActivity::class.java))
                    cancelButton.setOnClickListener(DismissDialogListener(dialog, settings, R.string.settings_words_tip))

                    dialog.show()
                }
            }
            val catFinishButton = v as Button
            // disabling the list stops answers from being changed after scoring, and mode 2 sends
            // the next click on this button to the leave branch.
            dodot.secondaryWordsList.setEnabled(false)
            catFinishButton.setText(dodot.getString(R.string.another_round))
            dodot.currentMode = 2
            // blockingGet waits on the calling thread until the stats are built, so the progress
            // bar below already uses the new rate.
            dodot.wordStatus = wordStats.buildStats().blockingGet() as WordStats
            val newRate = dodot.wordStatus.rate.toInt()
            // the rate is truncated to an int, so 72.9 animates the bar to 72 over 300
            // milliseconds.
            ObjectAnimator.ofInt(dodot.progressBar, "progress", newRate).setDuration(300L).start()
            if (!dodot.swPlusActive) {
                // energy points are shown only to users without swPlusActive who have finished at
                // least once.
                if (dodot.userHasFinishedOnce) {
                    dodot.energyPointsView.showPoints(true, EnergyPointsAnimationListener(dodot.energyPointsView, -1))
                }
            }
        } else {
            // the next screen depends on the kind of session
            when (CategoryTypeResolver.ordinal(dodot.wordStatus.wordCount)) {
                // each exit clears the activities above the target with FLAG_ACTIVITY_CLEAR_TOP
                // and finishes this screen; an ordinal of 1 or any unlisted value starts nothing
                // and leaves the screen open.
                0 -> {
                    val mainIntent = Intent(v.context, Categories::class.java)
                    mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    dodot.startActivity(mainIntent)
                    dodot.finish()
                }
                2, 3 -> {
                    val mainIntent = Intent(v.context, WordLoop::class.java)
                    mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    dodot.startActivity(mainIntent)
                    dodot.finish()
                }
                4 -> {
                    val mainIntent = Intent(v.context, MainActivity::class.java)
                    mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    dodot.startActivity(mainIntent)
                    dodot.finish()
                }
            }
        }
    }

    private fun handle3(v: View) {
        // notifies the main screen, then cancels the dialog
        val mainActivity = target as MainActivity
        val dialog = arg as Dialog
        // the callback runs before the dialog is cancelled, so it can still read the dialog's
        // state.
        mainActivity.dialogCallback.onConfirm()
        dialog.cancel()
    }

    private fun handle4(v: View) {
        // clears all preferences and closes the settings screen
        val settingsFragment = target as SettingsActivity.SettingsFragment
        val dialog = arg as Dialog

        // the dialog is dismissed before the preferences are cleared; apply writes the empty
        // preferences to disk in the background, and finish closes the settings screen without
        // waiting for that write.
        dialog.dismiss()
        PreferenceManager
            .getDefaultSharedPreferences(settingsFragment.requireContext())
            .edit()
            .clear()
            .apply()
        (settingsFragment.context as SettingsActivity).finish()
    }

    private fun handle5(v: View) {
        // opens the purchase screen
        val mainActivity = target as WordLoop
        val dialog = arg as Dialog
        // the purchase screen is started before WordLoop finishes, and the dialog is cancelled
        // last.
        val billingIntent = Intent(mainActivity, BuyZaltaRio::class.java)
        mainActivity.startActivity(billingIntent)
        mainActivity.finish()
        dialog.cancel()
    }

    private fun handle6(v: View) {
        // sends the report of the notification view
        val notificationView = target as NotificationView
        // this local v is the Context from arg and hides the clicked view parameter for the rest
        // of the handler.
        val v = arg as Context
        val cloudCalls = CloudSync(v)
        // the ActionTask built from the view and the context is what receives the completion of
        // the report call.
        val result = ActionTask(notificationView, v)
        val report = notificationView.report
        val extId = notificationView.errorText

        // the view's errorText is passed in the position of the extId, next to the report text.
        cloudCalls.reportProblem(report, extId, result as OnCompleteListener<Void>, "")
    }
}

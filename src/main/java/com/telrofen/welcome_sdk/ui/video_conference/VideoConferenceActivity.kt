package com.telrofen.welcome_sdk.ui.video_conference

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.databinding.OnboardSdkVideoConferenceBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoConferenceResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.io.File

/** The video interview: waits in the queue, shows both videos and holds the chat with the interviewer. */
class VideoConferenceActivity : BaseActivity(), VideoConferenceContract.View {

    lateinit var mConferencePresenter: VideoConferencePresenter

    private lateinit var binding: OnboardSdkVideoConferenceBinding

    /** Every message of the call, shown by the chat screen. */
    val chatMessages = mutableListOf<VideoConferenceChatMessage>()

    /** Tells the chat screen that [chatMessages] got a new message. */
    val newChatMessagePublishSubject: PublishSubject<Boolean> = PublishSubject.create()

    /** Messages the user writes in the chat screen. */
    val userChatPublishSubject: PublishSubject<VideoConferenceChatMessage> = PublishSubject.create()

    private val disposables = CompositeDisposable()
    private var unreadMessages = 0
    private var ended = false
    /** The device's microphone mute before the first tap on mute; put back at destroy. */
    private var microphoneMuteBefore: Boolean? = null

    override fun getModule(): Modules = Modules.CONFERENCE

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) super.onBackPressed()
        else handleExit { _, _ -> mConferencePresenter.hangUp() }
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkVideoConferenceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        DaggerVideoConferenceComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .videoConferencePresenterModule(VideoConferencePresenterModule(this))
            .build()
            .inject(this)

        binding.btnChat.setOnClickListener(VideoConferenceClickListener(this, 0))
        binding.btnHangUp.setOnClickListener(VideoConferenceClickListener(this, 1))
        binding.btnMute.setOnClickListener(VideoConferenceClickListener(this, 2))
        disposables.add(userChatPublishSubject.subscribe { message ->
            chatMessages.add(message)
            mConferencePresenter.sendChatMessage(message)
            newChatMessagePublishSubject.onNext(true)
        })
        mConferencePresenter.start()
    }

    override fun safeOnDestroy() {
        disposables.dispose()
        mConferencePresenter.onDestroy()
        microphoneMuteBefore?.let { (getSystemService(Context.AUDIO_SERVICE) as AudioManager).isMicrophoneMute = it }
        super.safeOnDestroy()
    }

    override fun showQueuePosition(position: Int) {
        binding.loadingLayout.visibility = View.VISIBLE
    }

    override fun showMyVideo(view: View?) {
        binding.myContainer.removeAllViews()
        if (view != null) {
            (view.parent as? ViewGroup)?.removeView(view)
            binding.myContainer.addView(view)
        }
    }

    override fun hideLoadingSpinner() {
        binding.loadingLayout.visibility = View.GONE
    }

    override fun onVideoConferenceSet() {
        binding.interviewerContainer.visibility = View.VISIBLE
    }

    override fun onChatMessageReceived(message: VideoConferenceChatMessage) {
        chatMessages.add(message)
        newChatMessagePublishSubject.onNext(true)
        if (supportFragmentManager.backStackEntryCount == 0) {
            unreadMessages++
            binding.txtUnreadChatMessagesNumber.text = unreadMessages.toString()
            binding.txtUnreadChatMessagesNumber.visibility = View.VISIBLE
        }
    }

    override fun onVideoConferenceEnded(result: VideoConferenceResult) {
        if (ended) return
        ended = true
        IncodeWelcome.getInstance().videoConferenceBus.onNext(result)
        finish()
    }

    private fun openChat() {
        unreadMessages = 0
        binding.txtUnreadChatMessagesNumber.visibility = View.GONE
        val chatFile = File(cacheDir, CHAT_FILE)
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, VideoConferenceChatFragment.newInstance(binding.interviewerName.text.toString(), chatFile))
            .addToBackStack(null)
            .commit()
    }

    private fun toggleMute() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        microphoneMuteBefore = microphoneMuteBefore ?: audioManager.isMicrophoneMute
        audioManager.isMicrophoneMute = !audioManager.isMicrophoneMute
        binding.btnMute.isSelected = audioManager.isMicrophoneMute
    }

    companion object {
        private const val CHAT_FILE = "conference_chat.txt"

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, VideoConferenceActivity::class.java))
        }

        /** The chat button. */
        @JvmStatic
        fun onFirstViewClick(activity: VideoConferenceActivity, view: View) {
            activity.openChat()
        }

        /** The hang-up button. */
        @JvmStatic
        fun onSecondViewClick(activity: VideoConferenceActivity, view: View) {
            activity.mConferencePresenter.hangUp()
        }

        /** The mute button. */
        @JvmStatic
        fun onDefaultViewClick(activity: VideoConferenceActivity, view: View) {
            activity.toggleMute()
        }
    }
}

package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import android.graphics.Bitmap;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.ScanResultMapper;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestion;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/** Loads the interview questions and asks them one after another; it takes no camera frames. */
public class Questions extends IScanStep {

    private final VideoRecordingContract.View view;

    private final IncodeWelcomeRepository repository;

    private final int questionCount;

    private final boolean randomized;

    private List<ResponseVideoSelfieQuestion> questions = new ArrayList<>();

    private int asked;

    private Disposable disposable;

    public Questions(VideoRecordingContract.View view, IncodeWelcomeRepository incodeWelcomeRepository, int questionCount, boolean randomized, int assetId) {
        super(assetId, view);
        this.view = view;
        repository = incodeWelcomeRepository;
        this.questionCount = questionCount;
        this.randomized = randomized;
    }

    @Override
    public void start() {
        asked = 0;
        view.startVideoSelfieProgressStep(VideoSelfieScanState.LOADING_QUESTIONS);
        disposable = repository.getQuestionAndAnswer(questionCount, randomized)
                .map(new ScanResultMapper(12))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> a(this, (List) loaded), error -> view.onError((Throwable) error));
    }

    @Override
    public void cleanup(Runnable runnable) {
        if (disposable != null) {
            disposable.dispose();
        }
        view.finishVideoSelfieProgressStep(VideoSelfieScanState.LOADING_QUESTIONS);
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public Observable<ScanResult> findAndProcess(Bitmap bitmap, FacePositionConstraint facePositionConstraint, Runnable runnable) {
        return Observable.empty();
    }

    @Override
    public boolean isComplete() {
        return !questions.isEmpty() && asked >= questions.size();
    }

    @Override
    public boolean processesFrames() {
        return false;
    }

    /** Shows the next question, telling the screen whether it is the last one. */
    public void showNextQuestion() {
        if (asked < questions.size()) {
            ResponseVideoSelfieQuestion question = questions.get(asked++);
            view.showQuestion(question.getFirstValue(), asked == questions.size());
        }
    }

    private void onQuestionsLoaded(List<ResponseVideoSelfieQuestion> loaded) {
        questions = loaded;
        asked = 0;
        showNextQuestion();
    }

    public static void a(Questions questions, List loaded) {
        questions.onQuestionsLoaded(loaded);
    }
}

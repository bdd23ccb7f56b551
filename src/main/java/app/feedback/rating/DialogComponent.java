package app.feedback.rating;

/**
 * Injection contract that fills a RatingDialog, called from BaseRatingDialog.injectIfNeeded.
 */
public interface DialogComponent {

    void inject(RatingDialog ratingdialog);
}

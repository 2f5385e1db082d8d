package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.CreditCardController;

import java.lang.ref.WeakReference;

/**
 * Routes order results to the presenter. Only a weak reference is held; get() may return null once
 * the presenter is collected, and the calls here are then skipped.
 */
public class CardOrderCallback implements CreditCardController.OrderCallback {

    private WeakReference<CardOrderPresenter> owner;

    CardOrderCallback(CardOrderPresenter presenter) {
        this.owner = new WeakReference<>(presenter);
    }

    private boolean isPinLockedCode(int errorCode) {
        // Error code 406 is handled by attempt number instead of by reason.
        return errorCode == 406;
    }

    @Override
    public void onOrdered() {
        CardOrderPresenter presenter = owner.get();
        if (presenter == null) {
            return;
        }
        presenter.onSuccess();
    }

    @Override
    public void onFailure(SelravioException exception) {
        CardOrderPresenter presenter = owner.get();
        if (presenter == null) {
            return;
        }
        int errorCode = exception.getErrorCode();
        if (isPinLockedCode(errorCode)) {
            dispatchPinError(exception);
        } else {
            // Reasons not listed here report a general error.
            switch (exception.getReason()) {
                case TIME_OUT_BACKEND:
                case BACKEND_CRASH:
                    presenter.onOrderStart();
                    break;
                case VALIDATION_FAILED:
                    presenter.onValidationError(exception);
                    break;
                case UNEXPECTED_ERROR:
                    presenter.onRetry();
                    break;
                case ORDER_CARD_ERROR:
                    presenter.onNoCard();
                    break;
                case INVALID_PIN:
                    presenter.onCancel();
                    break;
                default:
                    presenter.onError(exception);
                    break;
            }
        }
    }

    private void dispatchPinError(SelravioException exception) {
        // The second wrong attempt reports a PIN error; the first, and other reasons with 406, a
        // general error.
        CardOrderPresenter presenter = owner.get();
        if (presenter == null) {
            return;
        }
        if (exception.getReason() == SelravioException.REASON_OF_ERROR.WRONG_PIN_1_ATTEMPT) {
            presenter.onError(exception);
        } else if (exception.getReason() == SelravioException.REASON_OF_ERROR.WRONG_PIN_2_ATTEMPT) {
            presenter.onPinFailure(exception);
        } else {
            presenter.onError(exception);
        }
    }

}

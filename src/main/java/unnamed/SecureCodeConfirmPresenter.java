/*
 * Holds the SecureCode3D for the confirm screen and resolves its credit card through
 * CreditCardController by the code's card id.
 */
package unnamed;

import com.talvenia.selravio.controllers.CreditCardController;
import com.talvenia.selravio.data.entities.securecode3d.SecureCode3D;
import com.talvenia.selravio.data.models.card.CreditCard;

public class SecureCodeConfirmPresenter
{
    private final CreditCardController creditCardController;
    private SecureCode3D secureCode;

    SecureCodeConfirmPresenter()
    {
        creditCardController = new CreditCardController();
    }

    public SecureCode3D getSecureCode()
    {
        return secureCode;
    }

    public void setSecureCode(SecureCode3D parcelable)
    {
        this.secureCode = parcelable;
    }

    /**
     * setSecureCode must run first; with no code stored, secureCode.getCardId() throws a
     * NullPointerException.
     */
    public CreditCard getCreditCard()
    {
        return creditCardController.getCardById(secureCode.getCardId());
    }
}

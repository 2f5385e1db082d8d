/*
 * View contract for a voucher bonus screen, covering title, subtitle and message texts, a
 * BookableStatus and the Voucher to display.
 */
package unnamed;

import com.talvenia.selravio.data.models.bonus.BookableStatus;
import com.talvenia.selravio.data.models.bonus.Voucher;

public interface VoucherBonusView extends BaseView {

    void showTitle(String title);

    void showSubtitle(String subtitle);

    void showMessage(String message);

    void setBookableStatus(BookableStatus status);

    void setVoucher(Voucher voucher);
}

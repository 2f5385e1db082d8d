/*
 * Renders a transaction's details onto one PDF page and saves the file through the base writer.
 * generate opens the page, then private draw methods each paint one region of its canvas, taking
 * positions, sizes and colors from dimension, string and color resources. drawDetailsTable lays
 * out the table columns and, through drawSubjectAndRecipient, records how tall the wrapped subject
 * is and where its column starts. drawAmountBox reads both of those fields, so it must run after
 * the table. The page is finished before saveDocument writes and closes the document, so each
 * instance produces one file.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.support.v4.content.ContextCompat;

import com.talvenia.selravio.data.entities.transaction.printingmodel.TransactionDetailsModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.strings.NativeBridge;

/**
 * This class will be responsible to generate a PDF file based on the transaction details.
 */
public class TransactionPdfWriter extends PdfDocumentWriter {

    /**
     * Total height of the wrapped subject lines, set by drawSubjectAndRecipient; it pushes the
     * recipient rows and the amount box down, and stays zero until the table is drawn.
     */
    private float subjectHeight;
    /**
     * The x of the subject column, set by drawDetailsTable; drawAmountBox starts its box here
     * whenever the value is above zero.
     */
    private float detailsColumnX;

    /**
     * Leaves the base document, page info and context null, which generate and every draw method
     * depend on.
     */
    public TransactionPdfWriter() {
        super();
    }

    public TransactionPdfWriter(Context context, String fileName, int width, int height, FileSavedListener listener) {
        super(context, fileName, width, height, listener);
    }


    /**
     * This method will generate the PDF
     *
     * @param transactionDetailsModel containing the data we want to transform into pdf
     */
    public void generate(TransactionDetailsModel transactionDetailsModel) {

        // Opens the single page described by pageInfo; where regions overlap, later draw calls
        // paint over earlier ones, so this call order also sets the stacking.
        PdfDocument.Page page = this.document.startPage(this.pageInfo);

        drawTitle(page.getCanvas());
        drawSender(page.getCanvas(), transactionDetailsModel);
        drawFooter(page.getCanvas());
        // Must come before drawAmountBox, because it sets subjectHeight and detailsColumnX; in the
        // reverse order the box would read zeros and fall back to its half-page start.
        drawDetailsTable(page.getCanvas(), transactionDetailsModel);
        drawAmountBox(page.getCanvas(), transactionDetailsModel);
        drawCenteredHeader(page.getCanvas());

        // The page must be finished before the document is written; saveDocument then closes the
        // document, so a second generate call on the same instance would meet a closed document.
        this.document.finishPage(page);

        saveDocument();
    }

    /**
     * Wraps text into lines of at most charsPerLine characters by calling takeLine repeatedly,
     * then adds whatever remains as the last line, so the array always has at least one entry.
     * Example with no separator, 70 characters and charsPerLine 30: the first call takes
     * characters 0-29 and the loop takes 30-59, leaving 10 for the last line (lengths 30, 30, 10).
     * Empty text gives one empty line, text of exactly charsPerLine characters stays whole, and
     * null text throws at the first length check.
     */
    public String[] splitText(String text, int charsPerLine) {
        ArrayList<String> linesList = new ArrayList<>();

        text = this.takeLine(charsPerLine, text, linesList);

        while (text.length() > charsPerLine) {
            text = this.takeLine(charsPerLine, text, linesList);
        }
        linesList.add(text);

        return linesList.toArray(new String[linesList.size()]);
    }

    /**
     * Removes one line from the front of text, appends it to linesList and returns the rest; text
     * no longer than charsPerLine comes back unchanged, and nothing is added.
     */
    private String takeLine(int charsPerLine, String text, ArrayList<String> linesList) {

        if (text.length() > charsPerLine) {
            String line = text.substring(0, charsPerLine);
            int offset;
            int splitIndex = 0;

            // If the checked separator occurs within the first charsPerLine characters, the line
            // ends at the last occurrence of the searched separator; otherwise it is cut hard at
            // exactly charsPerLine.
            if (line.lastIndexOf(NativeBridge.lookup(13751)) != -1) {
                splitIndex = line.lastIndexOf(NativeBridge.lookup(13753));
            } else {
                splitIndex = charsPerLine;
            }
            // The emitted line excludes the character at splitIndex, which becomes the first
            // character of the remaining text.
            linesList.add(line.substring(0, splitIndex));

            // The offset skips past the separator at the split point, only when the line was split
            // at a separator rather than cut hard.
            if (splitIndex != charsPerLine && text.substring(splitIndex).contains(NativeBridge.lookup(13752))) {
                // The offset is counted from splitIndex: it lies one past the first occurrence in
                // the remainder, so that many leading characters are dropped before the next line.
                offset = 1 + text.substring(splitIndex).indexOf(NativeBridge.lookup(13754));
            } else {
                offset = 0;
            }
            // With an offset of 0, as after a hard cut, nothing is dropped, so no character is
            // lost at the boundary.
            text = text.substring(splitIndex).substring(offset);
        }

        return text;
    }

    /**
     * Centres the title on rightMargin / 2, the middle of the span from the page's left edge to
     * the right-margin line rather than of the full width. Example: rightMargin 555 and a text
     * width of 100 give x = 277.5 - 50 = 227.5. The baseline is the title_margin_top dimension.
     */
    private void drawTitle(Canvas canvas) {
        // Title Text
        String titleText = context.getString(R.string.pdf_title);
        Paint paintTitle = new Paint();
        paintTitle.setTextSize(context.getResources().getDimension(R.dimen.pdf_text_size_large));
        paintTitle.setTypeface(Typeface.DEFAULT_BOLD);
        paintTitle.setColor(ContextCompat.getColor(context, R.color.white));

        float titlePosX = this.rightMargin / 2 - paintTitle.measureText(titleText) / 2;
        float titlePosY = this.context.getResources().getDimension(R.dimen.title_margin_top);
        canvas.drawText(titleText, titlePosX, titlePosY, paintTitle);
    }

    /**
     * Draws six rows in one column: sender label, name, IBAN label, IBAN, BIC label and BIC. Each
     * baseline sits one text size plus pdf_sender_padding below the previous one. The name, IBAN
     * and BIC come from the participants when present, otherwise from fixed looked-up defaults.
     */
    private void drawSender(Canvas canvas, TransactionDetailsModel transactionDetailsModel) {
        // Sender Text
        final String senderText = context.getString(R.string.sender);
        Paint paintSender = new Paint();
        paintSender.setTextSize(context.getResources().getDimension(R.dimen.text_sender_size));
        paintSender.setColor(ContextCompat.getColor(context, R.color.color_text_dark));

        // rightMargin - rightMargin / 2.5 equals 0.6 × rightMargin, so with rightMargin 555 the
        // column starts at x 333.
        float senderPosX = (float) (this.rightMargin - this.rightMargin / 2.5);
        // The first baseline uses the title_margin_left dimension as a vertical offset.
        float senderPosYTitle = this.context.getResources().getDimension(R.dimen.title_margin_left);
        canvas.drawText(senderText, senderPosX, senderPosYTitle, paintSender);

        float senderPosYName = senderPosYTitle + this.context.getResources().getDimension(R.dimen.text_sender_size)
                + this.context.getResources().getDimension(R.dimen.pdf_sender_padding);
        String senderName = NativeBridge.lookup(13755);
        if (transactionDetailsModel.getParticipants() != null){
            senderName = transactionDetailsModel.getParticipants().getSendersName();
        }
        canvas.drawText(senderName, senderPosX, senderPosYName, paintSender);

        float senderPosYIBANTitle = senderPosYName + this.context.getResources().getDimension(R.dimen.text_sender_size)
                + this.context.getResources().getDimension(R.dimen.pdf_sender_padding);
        final String senderIBANText = context.getString(R.string.my_iban);
        canvas.drawText(senderIBANText, senderPosX, senderPosYIBANTitle, paintSender);

        float senderPosYIBAN = senderPosYIBANTitle + this.context.getResources().getDimension(R.dimen.text_sender_size)
                + this.context.getResources().getDimension(R.dimen.pdf_sender_padding);
        // One paint serves every row, so each typeface change carries over: the IBAN and BIC
        // values come out bold, the labels and the name regular. The reset just before the BIC
        // label is what keeps that label regular.
        paintSender.setTypeface(Typeface.DEFAULT_BOLD);
        String senderIBAN = NativeBridge.lookup(13756);
        if (transactionDetailsModel.getParticipants() != null) {
            senderIBAN = transactionDetailsModel.getParticipants().getSendersIBAN();
        }
        canvas.drawText(senderIBAN, senderPosX, senderPosYIBAN, paintSender);

        float senderPosYBICTitle = senderPosYIBAN + this.context.getResources().getDimension(R.dimen.text_sender_size)
                + this.context.getResources().getDimension(R.dimen.pdf_sender_padding);
        paintSender.setTypeface(Typeface.DEFAULT);
        final String senderBICText = context.getString(R.string.bic);
        canvas.drawText(senderBICText, senderPosX, senderPosYBICTitle, paintSender);

        float senderPosYBIC = senderPosYBICTitle + this.context.getResources().getDimension(R.dimen.text_sender_size)
                + this.context.getResources().getDimension(R.dimen.pdf_sender_padding);
        String senderBIC = NativeBridge.lookup(13757);
        paintSender.setTypeface(Typeface.DEFAULT_BOLD);
        if (transactionDetailsModel.getParticipants() != null) {
            senderBIC = transactionDetailsModel.getParticipants().getSendersBIC();
        }
        canvas.drawText(senderBIC, senderPosX, senderPosYBIC, paintSender);
    }

    /**
     * Paints a gray label band between the margins and works out each column's x from the widths
     * of the labels before it. It then hands those coordinates to one draw method per column.
     * Labels sit inside the band, just above its bottom edge, and values sit one text line below
     * the band.
     */
    private void drawDetailsTable(Canvas canvas, TransactionDetailsModel transactionDetailsModel) {
        Paint paintTableLabelDetails = new Paint();
        paintTableLabelDetails.setTextSize(context.getResources().getDimension(R.dimen.text_table_details_size));
        paintTableLabelDetails.setTypeface(Typeface.DEFAULT);
        paintTableLabelDetails.setColor(ContextCompat.getColor(context, R.color.color_text_dark));

        Paint paintTableValueDetails = new Paint();
        paintTableValueDetails.setTextSize(context.getResources().getDimension(R.dimen.text_table_details_size));
        paintTableValueDetails.setColor(ContextCompat.getColor(context, R.color.color_text_dark));

        // Details Text
        Paint paintTableBackground = new Paint();
        paintTableBackground.setColor(ContextCompat.getColor(context, R.color.color_gray_lines));
        float detailsBackgroundTop = this.context.getResources().getDimension(R.dimen.document_table_top_height);
        float detailsBackgroundBottom = detailsBackgroundTop + this.context.getResources().getDimension(R.dimen.white_background_height);
        // The band spans from document_table_top_height down by white_background_height; its
        // bottom edge is the reference for every label and value baseline.
        canvas.drawRect(this.leftMargin, detailsBackgroundTop, this.rightMargin, detailsBackgroundBottom, paintTableBackground);

        // Each column steps right by the previous label's width plus the
        // create_at_left_side_margin gap. Example: leftMargin 20, gap 8 and a created-at label 50
        // wide give x 28 for created-at and 28 + 50 + 8 = 86 for value date.
        float createdAtTitleStartX = this.leftMargin + this.context.getResources().getDimension(R.dimen.create_at_left_side_margin);
        float createdAtTextWidth = paintTableLabelDetails.measureText(this.context.getString(R.string.created_at));
        float valueDateTitleStartX = createdAtTitleStartX + createdAtTextWidth + this.context.getResources().getDimension(R.dimen.create_at_left_side_margin);

        // baseline of the values below the table labels
        float valuesStartY = detailsBackgroundBottom + this.context.getResources().getDimension(R.dimen.text_table_details_size)
                + this.context.getResources().getDimension(R.dimen.create_at_left_side_margin);
        float valueDateTextWidth = paintTableLabelDetails.measureText(this.context.getString(R.string.pdf_value_date));
        float subtitleTitleStartX = valueDateTitleStartX + valueDateTextWidth + this.context.getResources().getDimension(R.dimen.create_at_left_side_margin);

        float recipientNameY = valuesStartY + this.context.getResources().getDimension(R.dimen.text_table_details_size)
                + this.context.getResources().getDimension(R.dimen.create_at_left_side_margin);
        // result not used
        NativeBridge.lookup(13763);
        // The subtitle column's width is the measured width of whichever is longer by character
        // count, the label or the transaction's subtitle (the subtitle wins a tie), plus twice the
        // gap; the result is the subject column's x.
        float subjectTitleStartX = subtitleTitleStartX + paintTableLabelDetails.measureText(this.context.getString(R.string.subtitle_title).length()>transactionDetailsModel.getSubtitle().length() ? this.context.getString(R.string.subtitle_title):transactionDetailsModel.getSubtitle()) + 2 * this.context.getResources().getDimension(R.dimen.create_at_left_side_margin);
        // Kept for drawAmountBox, so that the amount box lines up with the subject column.
        this.detailsColumnX = subjectTitleStartX;
        // The recipient name and IBAN rows are each one text size plus gap apart, starting one
        // such step below the values; drawSubjectAndRecipient later shifts both down by the
        // subject's wrapped height.
        float recipientIbanY = recipientNameY + this.context.getResources().getDimension(R.dimen.text_table_details_size)
                + this.context.getResources().getDimension(R.dimen.create_at_left_side_margin);

        // The amount column is anchored on the right: its label ends one text size short of
        // rightMargin.
        float amountTitleStartX = this.rightMargin - paintTableLabelDetails.measureText(this.context.getString(R.string.amount))
                - this.context.getResources().getDimension(R.dimen.text_table_details_size);

        drawCreatedAt(canvas, transactionDetailsModel, paintTableLabelDetails, paintTableValueDetails, detailsBackgroundBottom, createdAtTitleStartX, valuesStartY);

        drawValueDate(canvas, transactionDetailsModel, paintTableLabelDetails, paintTableValueDetails, detailsBackgroundBottom, valueDateTitleStartX, valuesStartY);

        drawSubtitle(canvas, transactionDetailsModel, paintTableLabelDetails, paintTableValueDetails, detailsBackgroundBottom, valuesStartY, subtitleTitleStartX);

        // Runs before drawAmount and leaves paintTableValueDetails set back to the regular
        // typeface, which the amount value then uses.
        drawSubjectAndRecipient(canvas, transactionDetailsModel, paintTableLabelDetails, paintTableValueDetails, detailsBackgroundBottom, valuesStartY, recipientNameY, subjectTitleStartX, recipientIbanY);

        drawAmount(canvas, transactionDetailsModel, paintTableLabelDetails, paintTableValueDetails, detailsBackgroundBottom, valuesStartY, amountTitleStartX);
    }

    /**
     * The label baseline sits document_table_text_margin above the band's bottom edge, and the
     * value goes on the shared values baseline in the same column; the value-date and subtitle
     * columns follow the same pattern.
     */
    private void drawCreatedAt(Canvas canvas, TransactionDetailsModel transactionDetailsModel, Paint paintTableLabelDetails, Paint paintTableValueDetails, float tableLabelY, float createdAtTitleStartX, float valuesY) {
        String createdAtText = context.getString(R.string.created_at);
        canvas.drawText(createdAtText, createdAtTitleStartX, tableLabelY -
                context.getResources().getDimension(R.dimen.document_table_text_margin), paintTableLabelDetails);

        String createdAtValueText = transactionDetailsModel.getCreatedAt();
        canvas.drawText(createdAtValueText, createdAtTitleStartX, valuesY, paintTableValueDetails);
    }

    private void drawValueDate(Canvas canvas, TransactionDetailsModel transactionDetailsModel, Paint paintTableLabelDetails, Paint paintTableValueDetails, float tableLabelY, float valueDateTitleStartX, float valuesY) {
        String valueDateText = context.getString(R.string.pdf_value_date);
        canvas.drawText(valueDateText, valueDateTitleStartX, tableLabelY -
                context.getResources().getDimension(R.dimen.document_table_text_margin), paintTableLabelDetails);

        String valueDateValueText = transactionDetailsModel.getValueDate();
        canvas.drawText(valueDateValueText, valueDateTitleStartX, valuesY, paintTableValueDetails);

    }

    /**
     * Draws the subject wrapped into 30-character lines from the values baseline, then the
     * recipient name and IBAN below it; the label text comes from the subtitle string resource.
     */
    private void drawSubjectAndRecipient(Canvas canvas, TransactionDetailsModel transactionDetailsModel, Paint paintTableLabelDetails, Paint paintTableValueDetails, float tableLabelY, float subjectStartY, float recipientNameY, float subjectTitleStartX, float recipientIbanY) {
        // Subject
        String subjectText = context.getString(R.string.subtitle);
        canvas.drawText(subjectText, subjectTitleStartX, tableLabelY -
                context.getResources().getDimension(R.dimen.document_table_text_margin), paintTableLabelDetails);

        String subjectValueText = transactionDetailsModel.getSubject();
        // Each wrapped line moves down by document_table_text_margin, the same step that
        // subjectHeight is computed from.
        String[] separatedText = this.splitText(subjectValueText, 30);
        for(String line: separatedText){
            canvas.drawText(line, subjectTitleStartX, subjectStartY, paintTableValueDetails);
            subjectStartY+= this.context.getResources().getDimension(R.dimen.document_table_text_margin);
        }
        // Example: a 70-character subject with no separator wraps to 3 lines; with a margin of 12,
        // subjectHeight is 36, which pushes both recipient rows and the amount box down by 36.
        this.subjectHeight = separatedText.length*this.context.getResources().getDimension(R.dimen.document_table_text_margin);

        // Recipient
        recipientNameY += this.subjectHeight;
        recipientIbanY += this.subjectHeight;
        // Bold applies only to the recipient line; the reset before the IBAN also carries into
        // drawAmount, which uses this paint next.
        paintTableValueDetails.setTypeface(Typeface.DEFAULT_BOLD);
        String recipientName = NativeBridge.lookup(13759);
        if (transactionDetailsModel.getParticipants() != null) {
            recipientName = transactionDetailsModel.getParticipants().getRecipientsName();
        }
        // Combines the recipient title string and the name through a looked-up pattern in
        // LocaleFormatter.locale.
        String recipientsText = String.format(LocaleFormatter.locale, NativeBridge.lookup(13758), this.context.getString(R.string.title_recipient), recipientName);
        canvas.drawText(recipientsText, subjectTitleStartX, recipientNameY, paintTableValueDetails);

        paintTableValueDetails.setTypeface(Typeface.DEFAULT);
        String recipientIBANText = NativeBridge.lookup(13760);
        if (transactionDetailsModel.getParticipants() != null) {
            recipientIBANText = transactionDetailsModel.getParticipants().getRecipientsIBAN();
        }
        canvas.drawText(recipientIBANText, subjectTitleStartX, recipientIbanY, paintTableValueDetails);
    }

    private void drawSubtitle(Canvas canvas, TransactionDetailsModel transactionDetailsModel, Paint paintTableLabelDetails, Paint paintTableValueDetails, float tableLabelY, float valuesY, float subtitleTitleStartX) {
        // Subtitle
        String subtitleText = context.getString(R.string.subtitle_title);
        canvas.drawText(subtitleText, subtitleTitleStartX, tableLabelY -
                context.getResources().getDimension(R.dimen.document_table_text_margin), paintTableLabelDetails);

        String subtitleValueText = transactionDetailsModel.getSubtitle();
        canvas.drawText(subtitleValueText, subtitleTitleStartX, valuesY, paintTableValueDetails);
    }

    /**
     * The value is the model's amount string with a space and the euro sign appended, drawn at the
     * label's x so that both start at the same left edge.
     */
    private void drawAmount(Canvas canvas, TransactionDetailsModel transactionDetailsModel, Paint paintTableLabelDetails, Paint paintTableValueDetails, float tableLabelY, float valuesY, float amountTitleStartX) {
        // Amount
        String amountText = context.getString(R.string.amount);
        canvas.drawText(amountText, amountTitleStartX, tableLabelY -
                context.getResources().getDimension(R.dimen.document_table_text_margin), paintTableLabelDetails);

        String amountValueText = String.format(LocaleFormatter.locale,
                "%s \u20ac",
                transactionDetailsModel.getAmount());
        canvas.drawText(amountValueText, amountTitleStartX, valuesY, paintTableValueDetails);
    }

    /**
     * Draws two lines at the left margin: a bold first line at document_start_text_height, and a
     * regular second line lower by one text size plus text_sender_add_margin. The second line
     * appends a looked-up separator and the moment of generation, formatted with a looked-up
     * pattern.
     */
    private void drawFooter(Canvas canvas) {
        // Footer Text
        Paint paintFooter = new Paint();
        paintFooter.setTextSize(context.getResources().getDimension(R.dimen.text_sender_size));
        paintFooter.setTypeface(Typeface.DEFAULT_BOLD);
        paintFooter.setColor(ContextCompat.getColor(context, R.color.color_text_dark));

        // Reads the same dimension that the base constructor stored in leftMargin, straight from
        // resources.
        float footerPosX = this.context.getResources().getDimension(R.dimen.document_margin_left);
        float footerTitlePosY = this.context.getResources().getDimension(R.dimen.document_start_text_height);
        canvas.drawText(context.getString(R.string.pdf_footer_action1), footerPosX, footerTitlePosY, paintFooter);

        float footerPosY = footerTitlePosY + (this.context.getResources().getDimension(R.dimen.text_sender_size)
                + this.context.getResources().getDimension(R.dimen.text_sender_add_margin));
        String footerDateText = new StringBuilder(context.getString(R.string.pdf_footer_action2))
                .append(NativeBridge.lookup(13761))
                .append(new SimpleDateFormat(NativeBridge.lookup(13762), LocaleFormatter.locale).format(new Date()))
                .toString();
        paintFooter.setTypeface(Typeface.DEFAULT);
        canvas.drawText(footerDateText, footerPosX, footerPosY, paintFooter);

    }

    /**
     * Centred like the title on rightMargin / 2, but its baseline is bottomMargin, the page height
     * minus the bottom margin dimension, so it lands at the lower edge of the content area.
     */
    private void drawCenteredHeader(Canvas canvas) {
        // Header Text
        String headerText = context.getString(R.string.pdf_header);
        Paint paintHeader = new Paint();
        paintHeader.setTextSize(context.getResources().getDimension(R.dimen.text_default_size));
        paintHeader.setColor(ContextCompat.getColor(context, R.color.color_text_dark));

        float headerPosX = this.rightMargin / 2 - paintHeader.measureText(headerText) / 2;
        canvas.drawText(headerText, headerPosX, this.bottomMargin, paintHeader);
    }

    /**
     * Paints a white box whose top is subjectHeight plus amount_title_margin_top, so it moves down
     * with the wrapped subject. The box spans from the subject column, or from half of rightMargin
     * when no column was recorded, to rightMargin. The amount and its title are drawn inside it.
     */
    private void drawAmountBox(Canvas canvas, TransactionDetailsModel transactionDetailsModel) {
        Paint paintBoxBackground = new Paint();
        paintBoxBackground.setColor(ContextCompat.getColor(context, R.color.white));
        float sendPaymentBoxX = this.rightMargin / 2;
        // Example: subjectHeight 36 and amount_title_margin_top 300 put the box top at 336, and
        // the bottom is that plus white_background_height.
        float sendPaymentBoxY = this.subjectHeight
                + context.getResources().getDimension(R.dimen.amount_title_margin_top);

        float top = sendPaymentBoxY;
        float bottom = top + context.getResources().getDimension(R.dimen.white_background_height);

        // detailsColumnX is still 0 if drawDetailsTable has not run on this instance, and then the
        // box keeps its half-page start.
        if (this.detailsColumnX > 0) {
            sendPaymentBoxX = this.detailsColumnX;
        }

        canvas.drawRect(sendPaymentBoxX, top, this.rightMargin, bottom, paintBoxBackground);

        Paint paintPaymentAmount = new Paint();
        paintPaymentAmount.setTextSize(context.getResources().getDimension(R.dimen.text_table_details_size));
        paintPaymentAmount.setColor(ContextCompat.getColor(context, R.color.prime_color));

        // Aligns the amount to the right: x is rightMargin minus the text width minus leftMargin,
        // used as inner padding. The width is measured on the bare amount, while the drawn string
        // also carries the euro suffix.
        float paymentAmountPositionX = rightMargin - paintPaymentAmount.measureText(transactionDetailsModel.getAmount()) - this.leftMargin;
        canvas.drawText(String.format(LocaleFormatter.locale, "%s \u20ac",
                transactionDetailsModel.getAmount()), paymentAmountPositionX, bottom - this.context.getResources()
                .getDimension(R.dimen.document_table_text_margin), paintPaymentAmount);

        Paint amountTitle = new Paint();
        amountTitle.setTextSize(context.getResources().getDimension(R.dimen.text_table_details_size));
        amountTitle.setColor(ContextCompat.getColor(context, R.color.prime_color));

        // The title is inset from the box's left edge by leftMargin, and both texts share the
        // baseline document_table_text_margin above the box bottom.
        float amountTitlePositionX = sendPaymentBoxX + this.leftMargin;
        String amountTitleText = context.getString(R.string.pdf_title_amount);
        canvas.drawText(amountTitleText, amountTitlePositionX, bottom - this.context.getResources()
                .getDimension(R.dimen.document_table_text_margin), amountTitle);
    }
}

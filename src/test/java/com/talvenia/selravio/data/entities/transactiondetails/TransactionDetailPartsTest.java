package com.talvenia.selravio.data.entities.transactiondetails;

import static org.junit.Assert.assertEquals;

import com.talvenia.selravio.data.entities.transactiondetails.detailspart.TransactionDetailPart;
import com.talvenia.selravio.data.entities.transactiondetails.detailspart.action.TransactionDetailsPartActionHelp;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The parts that a transaction's details are built from, one entry of the server's details list at a time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class TransactionDetailPartsTest {

    @Test
    public void anAdditionalQuestionIsShownWhenItIsGivenEvenWithAnEmptyAnswer() throws Exception {
        // "data" is put in as a JSON string via toString(), not as a nested object. The empty
        // answer still yields a part, titled with the question.
        JSONObject entry = new JSONObject().put("view", "text_question_answer")
                .put("data", new JSONObject().put("question_additional", "Q2").put("answer_additional", "").toString());
        List<TransactionDetailPart> parts = DetailsPartsFactory.getTransactionDetailPart(entry);
        assertEquals(1, parts.size());
        // The cast holds only while this view type maps to that part class.
        assertEquals("Q2", ((TransactionDetailsPartActionHelp) parts.get(0)).getTitle());
    }
}

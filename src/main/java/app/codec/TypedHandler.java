package app.codec;

import com.syradex.mobile.seitc.api.payment.CardData;
import com.syradex.mobile.seitc.api.payment.TransactionData;
import com.syradex.mobile.seitc.api.exceptions.PaymentException;

import java.lang.reflect.ParameterizedType;

public abstract class TypedHandler<T extends TransactionHandler, U extends TransactionData> {

    private Class<T> firstTypeClass;

    private Class<U> secondTypeClass;

    @SuppressWarnings("unchecked")
    public Class<U> getSecondTypeClass() {
        if (secondTypeClass == null) {
            try {
                secondTypeClass = (Class<U>) Class.forName(((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1].toString().split(Transliterator.translate("", '\u008c', ']', '\0'))[1]);
            } catch (ClassNotFoundException e) {
                secondTypeClass = null;
            }
        }
        return secondTypeClass;
    }

    @SuppressWarnings("unchecked")
    public Class<T> getFirstTypeClass() {
        if (firstTypeClass == null) {
            try {
                firstTypeClass = (Class<T>) Class.forName(((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0].toString().split(Transliterator.translate("/", '\u0092', '"', '\u0002'))[1]);
            } catch (ClassNotFoundException e) {
                firstTypeClass = null;
            }
        }
        return firstTypeClass;
    }

    public abstract CardData execute(T t, U u) throws PaymentException;
}

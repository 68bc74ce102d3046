package app.codec;

import com.syradex.mobile.seitc.api.interceptor.RequestInterceptor;
import com.syradex.mobile.seitc.api.interceptor.RequestInterceptorProvider;
import com.syradex.mobile.seitc.api.interceptor.ResponseInterceptor;
import com.syradex.mobile.seitc.api.interceptor.ResponseInterceptorProvider;
import com.syradex.mobile.seitc.api.payment.TransactionData;
import com.syradex.mobile.seitc.api.NotificationManager;

import java.util.concurrent.ScheduledExecutorService;

/**
 * The services the SDK's parts are built from; implemented by ServiceLocator.
 */
public interface ServiceLocator2 {
    ResponseInterceptor getCardSession() throws IllegalAccessException, NoSuchMethodException;
    <T extends AbstractRecord> Converter3<T> getServiceByClass(Class<T> clazz);
    TaskRunner<SecureMapRequest, SecureMap> getRequestQueue();
    DataAccess getCardReader();
    RecordDao getCardWriter();
    <T extends TypedHandler, U extends TransactionHandler, V extends TransactionData> T createConnection(ProtocolType protocolType, Class<U> clazz, Class<V> clazz2);
    ScheduledExecutorService getExecutor();
    void setRequestInterceptorFactory(RequestInterceptorProvider callback);
    ActionFactory openChannel(KeyTableC keyTable, ProtocolType protocolType);
    TaskRunner<FlaggedCounterRequest, FlaggedCounter> getSessionQueue();
    ResponseHandler getApduHandler() throws IllegalAccessException, NoSuchMethodException;
    TaskRunner<ZeroKeyTypeCRequest, ZeroKeyTypeC> getCryptoProvider();
    SecureChannel getKeyStore();
    ActionCallback findFile(ProtocolType protocolType);
    CryptoProvider getNotifier();
    ConcurrencyGuard getTimer();
    TaskRunner<BlobEntryRequest, BlobEntry> getTransportPool();
    TaskRunner<TertiaryKeyRequest, TertiaryKeyType> getCommandBuilder();
    TaskRunner<NullRecord, SecondaryKeyType> getStatusCodes();
    TaskRunner<PaymentRecord2, PrimaryKeyType> getLoggerFactory();
    PaymentRecordDao getLocale();
    TaskRunner<SecretBuffer, EnabledKeyItem> getSecureElement();
    <T extends AbstractResponse> ResponseConverter<T> getModule(Class<T> clazz);
    RecordFetcher getFileSystem();
    KeyService getPersonalizer();
    RecordSource getEventBus();
    StepListener getCertificateStore();
    TaskRunner<WipedKeyRequest, WipedKeyA> getAuthenticator();
    TaskRunner<ZeroKeyTypeARequest, ZeroKeyTypeA> getSignatureVerifier();
    ActivationService getKeyManager();
    RecordStore getAuditLog();
    GuardedService getGuardedService();
    RequestInterceptor getRequestInterceptor() throws IllegalAccessException, NoSuchMethodException;
    TaskRunner<SecureRecordRequest, SecureRecord5> getKeyRunner();
    DataAccess getResponseParser();
    void setResponseInterceptorFactory(ResponseInterceptorProvider source);
    PaymentListener getChannelFactory();
    ApduProcessor2 getConfig();
    NotificationManager getProperties();
    TaskRunner<DataEntryRequest, DataEntry> getCounterStore();
    PacketDecoder getSignerFactory();
    ByteProvider getDeviceInfo();
    <T extends ChannelService> T lookupService(String s);
    SessionGateway getVersionInfo();
}

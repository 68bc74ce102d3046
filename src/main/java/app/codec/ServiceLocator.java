package app.codec;

import com.syradex.mobile.seitc.api.interceptor.RequestInterceptor;
import com.syradex.mobile.seitc.api.interceptor.RequestInterceptorProvider;
import com.syradex.mobile.seitc.api.interceptor.ResponseInterceptor;
import com.syradex.mobile.seitc.api.interceptor.ResponseInterceptorProvider;
import com.syradex.mobile.seitc.api.payment.data.TransactionDetails;
import com.syradex.mobile.seitc.api.payment.TransactionData;
import com.syradex.mobile.seitc.api.NotificationManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.lookup.StringDecoder;

public class ServiceLocator implements ServiceLocator2 {
    private static final String placeholder;
    private ConcurrencyGuard concurrencyGuard;
    private RequestInterceptorProvider callback;
    private ResponseInterceptorProvider source;
    private KeyService keyService;
    private CryptoProvider cryptoProvider;
    private GuardedService guardedService;
    private RecordFetcher recordFetcher;
    private static TransactionManager transactionManager;
    private static ScheduledExecutorService scheduler;

    static {
        placeholder = "";
        ServiceLocator.scheduler = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(PropertiesL.get("", '\u00a7', '\u0005'), 5));
    }

    private LoggingInvocationHandler buildHandler(final Object o, final Class<?> clazz) {
        final Set<Method> annotatedMethods = MethodAnnotations.getAnnotatedMethods(o, clazz, CallbackMarker.class);
        return new LoggingInvocationHandler(o, annotatedMethods, getTimer());
    }

    private static synchronized TransactionManager getSharedInstance() {
        if (ServiceLocator.transactionManager == null) {
            ServiceLocator.transactionManager = new TransactionManager();
        }
        return ServiceLocator.transactionManager;
    }

    public static <T> T newProxy(final Class<T> clazz, final InvocationHandler invocationHandler) {
        return (T)Proxy.newProxyInstance(clazz.getClassLoader(), new Class[] { clazz }, invocationHandler);
    }

    @Override
    public ResponseInterceptor getCardSession() throws IllegalAccessException, NoSuchMethodException {
        try {
            if (this.source == null) {
                return null;
            }
            final ResponseInterceptorProvider provider = this.source;
            // The getter is looked up by an encoded name.
            final Method method = ResponseInterceptorProvider.class.getMethod(StringDecoder.decode("", '\u00d1', '\u0003'));
            final Object[] args = new Object[0];
            final Object result;
            try {
                result = method.invoke(provider, args);
            } catch (final InvocationTargetException e) {
                throw e.getCause();
            }
            return (ResponseInterceptor) result;
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public <T extends AbstractRecord> Converter3<T> getServiceByClass(final Class<T> clazz) {
        Converter3<T> converter3;
        if (clazz == DataEntryRequest.class) {
            converter3 = (Converter3<T>)new SessionEncoder();
        }
        else if (clazz == PaymentRecord2.class) {
            converter3 = (Converter3<T>)new ListRecordSerializer();
        }
        else if (clazz == BlobEntryRequest.class) {
            converter3 = new JsonSerializerBase<T>();
        }
        else if (clazz == SecureRecordRequest.class) {
            converter3 = new JsonSerializerBase<T>();
        }
        else if (clazz == SecureMapRequest.class) {
            converter3 = new JsonSerializerBase<T>();
        }
        else if (clazz == TertiaryKeyRequest.class) {
            converter3 = new JsonSerializerBase<T>();
        }
        else if (clazz == WipedKeyRequest.class) {
            converter3 = new JsonSerializerBase<T>();
        }
        else if (clazz == ZeroKeyTypeCRequest.class) {
            converter3 = new JsonSerializerBase<T>();
        }
        else if (clazz == NullRecord.class) {
            converter3 = new JsonSerializerBase<T>();
        }
        else if (clazz == ZeroKeyTypeARequest.class) {
            converter3 = new JsonSerializerBase<T>();
        }
        else if (clazz == BasicRequest.class) {
            converter3 = new JsonSerializerBase<T>();
        }
        else if (clazz == FlaggedCounterRequest.class) {
            converter3 = (Converter3<T>)new SecureRecordSerializer();
        }
        else {
            if (clazz != SecretBuffer.class) {
                throw new IllegalArgumentException(clazz.getName());
            }
            converter3 = (Converter3<T>)new ResponseJsonSerializer();
        }
        return converter3;
    }

    @Override
    public TaskRunner<SecureMapRequest, SecureMap> getRequestQueue() {
        return null;
    }

    @Override
    public DataAccess getCardReader() {
        return newProxy(DataAccess.class, this.buildHandler(new RemoteDataAdapter(this), DataAccess.class));
    }

    @Override
    public RecordDao getCardWriter() {
        return new TransactionDao(getSharedInstance(), getPersonalizer());
    }

    @Override
    public <T extends TypedHandler, U extends TransactionHandler, V extends TransactionData> T createConnection(final ProtocolType protocolType, final Class<U> clazz, final Class<V> clazz2) {
        switch (protocolType) {
            case SESSION: {
                final TypedHandler<TransactionHandler, TransactionDetails> emvTransactionBuilder = new EmvTransactionBuilder(this);
                final Class<TransactionHandler> firstTypeClass = emvTransactionBuilder.getFirstTypeClass();
                if (clazz == null || firstTypeClass == null || !firstTypeClass.isAssignableFrom(clazz)) {
                    throw new RuntimeException(new StringBuilder(PropertiesL.getKeyed("", '\u00ea', '3', '\u0001')).append(protocolType.getName()).append(PropertiesL.get("", 'o', '\0')).append((clazz == null) ? PropertiesL.getKeyed("", '\u00ab', '(', '\u0003') : clazz.getSimpleName()).append((firstTypeClass != null) ? new StringBuilder(PropertiesL.getKeyed("", '\u00b7', '\u00d4', '\u0001')).append(firstTypeClass.getSimpleName()).append(PropertiesL.get("\t", '\u009f', '\u0001')).toString() : "").toString());
                }
                final Class<TransactionDetails> secondTypeClass = emvTransactionBuilder.getSecondTypeClass();
                if (clazz2 == null || secondTypeClass == null || !secondTypeClass.isAssignableFrom(clazz2)) {
                    throw new RuntimeException(new StringBuilder(PropertiesL.getKeyed("", 'S', '5', '\0')).append(protocolType.getName()).append(PropertiesL.get("", 'a', '\u0001')).append((clazz2 == null) ? PropertiesL.get("", '\u00f6', '\u0001') : clazz2.getSimpleName()).append((secondTypeClass != null) ? new StringBuilder(PropertiesL.get("", '\u00ec', '\u0001')).append(secondTypeClass.getSimpleName()).append(PropertiesL.get("", '\u0090', '\u0001')).toString() : "").toString());
                }
                return (T)emvTransactionBuilder;
            }
            default: {
                throw new RuntimeException(new StringBuilder(PropertiesL.getKeyed("", '\u008a', 'w', '\0')).append(protocolType.getName()).toString());
            }
        }
    }

    @Override
    public ScheduledExecutorService getExecutor() {
        return ServiceLocator.scheduler;
    }

    @Override
    public void setRequestInterceptorFactory(final RequestInterceptorProvider callback) {
        this.callback = callback;
    }

    @Override
    public ActionFactory openChannel(final KeyTableC secureStore, final ProtocolType protocolType) {
        ActionFactory paymentCallbacks;
        if (ProtocolType.SESSION.equals(protocolType) && KeyTableC.DEFAULT.equals(secureStore)) {
            paymentCallbacks = new ReadResponseHandler(this);
        }
        else {
            paymentCallbacks = new CardPaymentHandler(this);
        }
        return paymentCallbacks;
    }

    @Override
    public TaskRunner<FlaggedCounterRequest, FlaggedCounter> getSessionQueue() {
        return new PaymentRecordCommand(this);
    }

    @Override
    public ResponseHandler getApduHandler() throws IllegalAccessException, NoSuchMethodException {
        final JsonHttpClient client = new JsonHttpClient();
        client.setRequestConfig(this.getRequestInterceptor());
        client.setApiClient(this.getCardSession());
        final ServiceConfig instance = ServiceConfig.getInstance();
        client.setSocketFactory(SocketFactoryProvider.getSocketFactory(instance));
        client.setTimeoutMillis(instance.getReadTimeout());
        return client;
    }

    @Override
    public TaskRunner<ZeroKeyTypeCRequest, ZeroKeyTypeC> getCryptoProvider() {
        return new InfoDeliveryCommand(this);
    }

    @Override
    public SecureChannel getKeyStore() {
        return new ActivationStateStore(this);
    }

    @Override
    public ActionCallback findFile(final ProtocolType protocolType) {
        ActionCallback actionCallback;
        switch (protocolType) {
            case READER: {
                actionCallback = new HeaderWriter(this);
                break;
            }
            default: {
                actionCallback = new ConditionalProcessor(this);
                break;
            }
        }
        return actionCallback;
    }

    @Override
    public synchronized CryptoProvider getNotifier() {
        try {
            if (this.cryptoProvider == null) {
                // The static check is looked up by an encoded name.
                final Method method = PlatformProbe.class.getMethod(StringDecoder.decode("", '\u009d', '\0'));
                final Object[] args = new Object[0];
                final Object result;
                try {
                    result = method.invoke(null, args);
                } catch (final InvocationTargetException e) {
                    throw e.getCause();
                }
                this.cryptoProvider = (((Boolean) result).booleanValue() ? new SoftwareCryptoProvider() : new HardwareCryptoProvider());
            }
            return this.cryptoProvider;
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public synchronized ConcurrencyGuard getTimer() {
        if (this.concurrencyGuard == null) {
            this.concurrencyGuard = new SessionManager(this);
        }
        return this.concurrencyGuard;
    }

    @Override
    public TaskRunner<BlobEntryRequest, BlobEntry> getTransportPool() {
        return new CardProfileHandler(this);
    }

    @Override
    public TaskRunner<TertiaryKeyRequest, TertiaryKeyType> getCommandBuilder() {
        return new DisableCardCommand(this);
    }

    @Override
    public TaskRunner<NullRecord, SecondaryKeyType> getStatusCodes() {
        return new WipeCommand(this);
    }

    @Override
    public TaskRunner<PaymentRecord2, PrimaryKeyType> getLoggerFactory() {
        return new PrimaryKeyCommand(this);
    }

    @Override
    public PaymentRecordDao getLocale() {
        return new PaymentRecordDaoImpl(getSharedInstance(), getPersonalizer());
    }

    @Override
    public TaskRunner<SecretBuffer, EnabledKeyItem> getSecureElement() {
        return new SecretBufferCommand(this);
    }

    @Override
    public <T extends AbstractResponse> ResponseConverter<T> getModule(final Class<T> clazz) {
        ResponseConverter<T> converter;
        if (clazz == DataEntry.class) {
            converter = (ResponseConverter<T>)new DataEntryConverter();
        }
        else if (clazz == PrimaryKeyType.class) {
            converter = (ResponseConverter<T>)new PrimaryKeyConverter();
        }
        else if (clazz == BlobEntry.class) {
            converter = (ResponseConverter<T>)new BlobEntryConverter();
        }
        else if (clazz == SecretBuffer2.class) {
            converter = (ResponseConverter<T>)new JsonSpecDeserializer();
        }
        else if (clazz == SecondaryKeyType.class) {
            converter = (ResponseConverter<T>)new SecondaryKeyConverter();
        }
        else if (clazz == ZeroKeyTypeA.class) {
            converter = (ResponseConverter<T>)new JsonMapDeserializer();
        }
        else if (clazz == TertiaryKeyType.class) {
            converter = (ResponseConverter<T>)new TertiaryKeyConverter();
        }
        else if (clazz == WipedKeyA.class) {
            converter = (ResponseConverter<T>)new JsonDeserializer();
        }
        else if (clazz == SecureMap.class) {
            converter = (ResponseConverter<T>)new UnsupportedDeserializer();
        }
        else if (clazz == SecureRecord5.class) {
            converter = (ResponseConverter<T>)new SecureRecord5Converter();
        }
        else if (clazz == ZeroKeyTypeC.class) {
            converter = (ResponseConverter<T>)new JsonResultParser();
        }
        else if (clazz == FlaggedCounter.class) {
            converter = (ResponseConverter<T>)new ResultParser();
        }
        else {
            if (clazz != EnabledKeyItem.class) {
                throw new IllegalArgumentException(clazz.getName());
            }
            converter = (ResponseConverter<T>)new EnabledKeyConverter();
        }
        return converter;
    }

    @Override
    public RecordFetcher getFileSystem() {
        if (this.recordFetcher == null) {
            this.recordFetcher = newProxy(RecordFetcher.class, this.buildHandler(new RecordFetcherImpl(this), RecordFetcher.class));
        }
        return this.recordFetcher;
    }

    @Override
    public synchronized KeyService getPersonalizer() {
        if (this.keyService == null) {
            this.keyService = newProxy(KeyService.class, this.buildHandler(new KeyServiceListener(this), KeyService.class));
        }
        return this.keyService;
    }

    @Override
    public RecordSource getEventBus() {
        return new RecordDao2(getSharedInstance(), getPersonalizer());
    }

    @Override
    public StepListener getCertificateStore() {
        return new CardIntentDispatcher();
    }

    @Override
    public TaskRunner<WipedKeyRequest, WipedKeyA> getAuthenticator() {
        return new ResetMpaCommand(this);
    }

    @Override
    public TaskRunner<ZeroKeyTypeARequest, ZeroKeyTypeA> getSignatureVerifier() {
        return new WipeCommand2(this);
    }

    @Override
    public ActivationService getKeyManager() {
        return new ActivationManager(this);
    }

    @Override
    public RecordStore getAuditLog() {
        return new RepositoryAdapter(getSharedInstance(), getPersonalizer());
    }

    @Override
    public synchronized GuardedService getGuardedService() {
        if (this.guardedService == null) {
            System.currentTimeMillis();
            final Class<GuardedService> serviceClass = GuardedService.class;
            final GuardedServiceImpl target = new GuardedServiceImpl(this);
            final Set guardedMethods = MethodAnnotations.getAnnotatedMethods(target, GuardedService.class, GuardedCall.class);
            final LoggingInvocationHandler loggingHandler = this.buildHandler(target, GuardedService.class);
            this.guardedService = newProxy(serviceClass, new GuardedInvocationHandler(loggingHandler, guardedMethods, this.getCardReader()));
            final String marker = ServiceLocator.placeholder;
        }
        return this.guardedService;
    }

    @Override
    public RequestInterceptor getRequestInterceptor() throws IllegalAccessException, NoSuchMethodException {
        try {
            if (this.callback == null) {
                return null;
            }
            final RequestInterceptorProvider provider = this.callback;
            // The getter is looked up by an encoded name.
            final Method method = RequestInterceptorProvider.class.getMethod(StringDecoder.decodeKeyed("", '\u00b0', '\u0093', '\0'));
            final Object[] args = new Object[0];
            final Object result;
            try {
                result = method.invoke(provider, args);
            } catch (final InvocationTargetException e) {
                throw e.getCause();
            }
            return (RequestInterceptor) result;
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public TaskRunner<SecureRecordRequest, SecureRecord5> getKeyRunner() {
        return new KeyCommand(this);
    }

    @Override
    public DataAccess getResponseParser() {
        return getCardReader();
    }

    @Override
    public void setResponseInterceptorFactory(final ResponseInterceptorProvider source) {
        this.source = source;
    }

    @Override
    public PaymentListener getChannelFactory() {
        try {
            // The static factory is looked up by an encoded name.
            final Method method = ServiceCallback.class.getMethod(StringDecoder.decode("", '\u001e', '\u0001'), ServiceLocator.class);
            final Object[] args = { this };
            final Object result;
            try {
                result = method.invoke(null, args);
            } catch (final InvocationTargetException e) {
                throw e.getCause();
            }
            return (PaymentListener) result;
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public ApduProcessor2 getConfig() {
        return new ApduProcessorImpl(this);
    }

    @Override
    public NotificationManager getProperties() {
        return new FlowContext(this);
    }

    @Override
    public TaskRunner<DataEntryRequest, DataEntry> getCounterStore() {
        return new KeyCommand2(this);
    }

    @Override
    public PacketDecoder getSignerFactory() {
        return new PacketDecoder(new RecordFactory3(), new StatusProcessor(), new MessageFactory(), new KeyBlobVariant(), new ObjectFactory(), new RecordFactory(), new VersionedRecord(), new ObjectSource(), new CommandFactory());
    }

    @Override
    public ByteProvider getDeviceInfo() {
        return new ByteProviderImpl();
    }

    @Override
    public <T extends ChannelService> T lookupService(final String s) {
        final ProtocolType fromName = ProtocolType.fromName(s);
        Object o;
        switch (fromName) {
            case SESSION: {
                o = new StreamParser(this);
                break;
            }
            case READER: {
                o = new SessionReader(this);
                break;
            }
            case WRITER: {
                o = new SessionWriter(this);
                break;
            }
            case PARSER: {
                o = new OtherParser(this);
                break;
            }
            case MESSAGE: {
                o = new MessageParser(this);
                break;
            }
            case LOADER: {
                o = new StreamLoader(this);
                break;
            }
            case RECORD: {
                o = new RecordParser(this);
                break;
            }
            case TERMINAL: {
                o = new TerminalParser(this);
                break;
            }
            case STREAM: {
                o = new StreamParser2(this);
                break;
            }
            default: {
                throw new RuntimeException(PropertiesL.get("", '\u008c', '\0'));
            }
        }
        return (T)o;
    }

    @Override
    public SessionGateway getVersionInfo() {
        try {
            final ResponseHandler recordSource = this.getApduHandler();
            final RecordFetcher firstFetcher = this.getFileSystem();
            // Both getters are looked up by encoded names.
            final Method method = RecordFetcher.class.getMethod(StringDecoder.decode("", '\u00cb', '\u0004'));
            final Object[] args = new Object[0];
            final Object result;
            try {
                result = method.invoke(firstFetcher, args);
            } catch (final InvocationTargetException e) {
                throw e.getCause();
            }
            final String first = (String) result;
            final RecordFetcher secondFetcher = this.getFileSystem();
            final Method secondMethod = RecordFetcher.class.getMethod(StringDecoder.decodeKeyed("", '\u00b5', '\u000e', '\u0003'));
            final Object[] secondArgs = new Object[0];
            final Object secondResult;
            try {
                secondResult = secondMethod.invoke(secondFetcher, secondArgs);
            } catch (final InvocationTargetException e) {
                throw e.getCause();
            }
            final String second = (String) secondResult;
            return new SessionInfo(recordSource, first, second);
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package unnamed;

import android.content.Context;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ServiceFactory implements ValueProvider2, ComponentRegistrar3, ComponentProvider {
    public static ServiceFactory defaultRegistry;
    public static ServiceFactory currentRegistry;
    public static final ServiceFactory TYPE_ONE = new ServiceFactory((byte) 1);
    public static final ServiceFactory TYPE_TWO = new ServiceFactory((byte) 2);
    public static final ServiceFactory TYPE_THREE = new ServiceFactory((byte) 3);
    public static final ServiceFactory TYPE_FOUR = new ServiceFactory((byte) 4);
    public static final ServiceFactory TYPE_FIVE = new ServiceFactory((byte) 5);
    public final byte type;

    public ServiceFactory(byte type) {
        this.type = type;
    }

    public static ArrayList protocolsToStrings(List protocols) {
        Iterable source = (Iterable) protocols;
        ArrayList filtered = new ArrayList<>();
        for (Object element : source) {
            HttpVersion it = (HttpVersion) element;
            if (it != HttpVersion.HTTP_1_0) {
                filtered.add(element);
            }
        }
        ArrayList destination = new ArrayList<>(CollectionUtils3.capacityFor(filtered));
        for (Object item : filtered) {
            HttpVersion it = (HttpVersion) item;
            String string = it.protocol;
            destination.add(string);
        }
        return destination;
    }

    public static byte[] encodeProtocols(List protocols) throws EOFException {
        Buffer2 result = new Buffer2();
        ArrayList list = protocolsToStrings(protocols);
        for (Object element : list) {
            String protocol = (String) element;
            // Each protocol is written as a length byte followed by its name.
            result.writeByte(protocol.length());
            result.writeUtf8(protocol);
        }
        return result.readByteArray(result.size);
    }

    public static boolean isDalvik() {
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    @Override
    public Object apply(Object current) {
        OverlayInfo info = (OverlayInfo) current;
        FaqMessage message = new FaqMessage(info.first, info.second, info.third, info.fourth, null);
        List items = info.items;
        ListOps.applyTo(items == null ? new ArrayList<>() : items, new TaggedCallback((byte) 11));
        return message;
    }

    public void addAll(MappingRegistry builder) {
        builder.register(EncodedType1.class, EncodedType1Encoder.INSTANCE);
        builder.register(EncodedType2.class, EncodedType2Encoder.INSTANCE);
        builder.register(EncodedType3.class, EncodedType3Encoder.INSTANCE);
        builder.register(EncodedType4.class, EncodedType4Encoder.INSTANCE);
        builder.register(EncodedType5.class, EncodedType5Encoder.INSTANCE);
        builder.register(EncodedType6.class, EncodedType6Encoder.INSTANCE);
        builder.register(EncodedType7.class, EncodedType7Encoder.INSTANCE);
        builder.register(EncodedType8.class, EncodedType8Encoder.INSTANCE);
        builder.register(EncodedType9.class, EncodedType9Encoder.INSTANCE);
        builder.register(EncodedType10.class, EncodedType10Encoder.INSTANCE);
        builder.register(EncodedType11.class, EncodedType11Encoder.INSTANCE);
        builder.register(EncodedType12.class, EncodedType12Encoder.INSTANCE);
        builder.register(EncodedType13.class, EncodedType13Encoder.INSTANCE);
        builder.register(EncodedType14.class, EncodedType14Encoder.INSTANCE);
        builder.register(EncodedType15.class, EncodedType15Encoder.INSTANCE);
        builder.register(EncodedType16.class, EncodedType16Encoder.INSTANCE);
        builder.register(EncodedType17.class, EncodedType17Encoder.INSTANCE);
        builder.register(EncodedType18.class, EncodedType18Encoder.INSTANCE);
        builder.register(ParcelWriter.class, ParcelWriterEncoder.INSTANCE);
        builder.register(EncodedType20.class, EncodedType20Encoder.INSTANCE);
        builder.register(EncodedType21.class, EncodedType21Encoder.INSTANCE);
        builder.register(EncodedType22.class, EncodedType22Encoder.INSTANCE);
        builder.register(EncodedType23.class, EncodedType23Encoder.INSTANCE);
        builder.register(EncodedType24.class, EncodedType24Encoder.INSTANCE);
        builder.register(EncodedType25.class, EncodedType25Encoder.INSTANCE);
        builder.register(EncodedType26.class, EncodedType26Encoder.INSTANCE);
        builder.register(EncodedType27.class, EncodedType27Encoder.INSTANCE);
        builder.register(EncodedType28.class, EncodedType28Encoder.INSTANCE);
        builder.register(EncodedType29.class, EncodedType29Encoder.INSTANCE);
        builder.register(MathUtil.class, MathUtilEncoder.INSTANCE);
        builder.register(EncodedType31.class, EncodedType31Encoder.INSTANCE);
        builder.register(EncodedType32.class, EncodedType32Encoder.INSTANCE);
        builder.register(EncodedType33.class, EncodedType33Encoder.INSTANCE);
        builder.register(EncodedType34.class, EncodedType34Encoder.INSTANCE);
        builder.register(EncodedType35.class, EncodedType35Encoder.INSTANCE);
        builder.register(EncodedType36.class, EncodedType36Encoder.INSTANCE);
        builder.register(EncodedType37.class, EncodedType37Encoder.INSTANCE);
        builder.register(EncodedType38.class, EncodedType38Encoder.INSTANCE);
        builder.register(EncodedType39.class, EncodedType39Encoder.INSTANCE);
        builder.register(EncodedType40.class, EncodedType40Encoder.INSTANCE);
        builder.register(EncodedType41.class, EncodedType41Encoder.INSTANCE);
        builder.register(EncodedType42.class, EncodedType42Encoder.INSTANCE);
        builder.register(EncodedType43.class, EncodedType43Encoder.INSTANCE);
        builder.register(EncodedType44.class, EncodedType44Encoder.INSTANCE);
        builder.register(EncodedType45.class, EncodedType45Encoder.INSTANCE);
        builder.register(EncodedType46.class, EncodedType46Encoder.INSTANCE);
        builder.register(EncodedType47.class, EncodedType47Encoder.INSTANCE);
        builder.register(EncodedType48.class, EncodedType48Encoder.INSTANCE);
        builder.register(EncodedType49.class, EncodedType49Encoder.INSTANCE);
        builder.register(EncodedType50.class, EncodedType50Encoder.INSTANCE);
        builder.register(EncodedType51.class, EncodedType51Encoder.INSTANCE);
        builder.register(EncodedType52.class, EncodedType52Encoder.INSTANCE);
        builder.register(EncodedType53.class, EncodedType53Encoder.INSTANCE);
        builder.register(EncodedType54.class, EncodedType54Encoder.INSTANCE);
        builder.register(EncodedType55.class, EncodedType55Encoder.INSTANCE);
        builder.register(EncodedType56.class, EncodedType56Encoder.INSTANCE);
        builder.register(EncodedType57.class, EncodedType57Encoder.INSTANCE);
        builder.register(EncodedType58.class, EncodedType58Encoder.INSTANCE);
        builder.register(EncodedType59.class, EncodedType59Encoder.INSTANCE);
        builder.register(EncodedType60.class, EncodedType60Encoder.INSTANCE);
        builder.register(EncodedType61.class, EncodedType61Encoder.INSTANCE);
        builder.register(EncodedType62.class, EncodedType62Encoder.INSTANCE);
        builder.register(EncodedType63.class, EncodedType63Encoder.INSTANCE);
        builder.register(EncodedType64.class, EncodedType64Encoder.INSTANCE);
        builder.register(EncodedType65.class, EncodedType65Encoder.INSTANCE);
        builder.register(EncodedType66.class, EncodedType66Encoder.INSTANCE);
        builder.register(EncodedType67.class, EncodedType67Encoder.INSTANCE);
        builder.register(EncodedType68.class, EncodedType68Encoder.INSTANCE);
        builder.register(EncodedType69.class, EncodedType69Encoder.INSTANCE);
        builder.register(EncodedType70.class, EncodedType70Encoder.INSTANCE);
        builder.register(EncodedType71.class, EncodedType71Encoder.INSTANCE);
        builder.register(EncodedType72.class, EncodedType72Encoder.INSTANCE);
        builder.register(EncodedType73.class, EncodedType73Encoder.INSTANCE);
        builder.register(EncodedType74.class, EncodedType74Encoder.INSTANCE);
        builder.register(EncodedType75.class, EncodedType75Encoder.INSTANCE);
        builder.register(EncodedType76.class, EncodedType76Encoder.INSTANCE);
        builder.register(EncodedType77.class, EncodedType77Encoder.INSTANCE);
        builder.register(EncodedType78.class, EncodedType78Encoder.INSTANCE);
        builder.register(EncodedType79.class, EncodedType79Encoder.INSTANCE);
        builder.register(EncodedType80.class, EncodedType80Encoder.INSTANCE);
        builder.register(EncodedType81.class, EncodedType81Encoder.INSTANCE);
        builder.register(EncodedType82.class, EncodedType82Encoder.INSTANCE);
        builder.register(EncodedType83.class, EncodedType83Encoder.INSTANCE);
        builder.register(EncodedType84.class, EncodedType84Encoder.INSTANCE);
        builder.register(EncodedType85.class, EncodedType85Encoder.INSTANCE);
        builder.register(EncodedType86.class, EncodedType86Encoder.INSTANCE);
        builder.register(EncodedType87.class, EncodedType87Encoder.INSTANCE);
        builder.register(EncodedType88.class, EncodedType88Encoder.INSTANCE);
        builder.register(EncodedType89.class, EncodedType89Encoder.INSTANCE);
        builder.register(EncodedType90.class, EncodedType90Encoder.INSTANCE);
        builder.register(EncodedType91.class, EncodedType91Encoder.INSTANCE);
        builder.register(EncodedType92.class, EncodedType92Encoder.INSTANCE);
        builder.register(EncodedType93.class, EncodedType93Encoder.INSTANCE);
        builder.register(EncodedType94.class, EncodedType94Encoder.INSTANCE);
        builder.register(EncodedType95.class, EncodedType95Encoder.INSTANCE);
        builder.register(EncodedType96.class, EncodedType96Encoder.INSTANCE);
        builder.register(NumberFormatter.class, NumberFormatterEncoder.INSTANCE);
        builder.register(EncodedType98.class, EncodedType98Encoder.INSTANCE);
        builder.register(EncodedType99.class, EncodedType99Encoder.INSTANCE);
        builder.register(EncodedType100.class, EncodedType100Encoder.INSTANCE);
        builder.register(EncodedType101.class, EncodedType101Encoder.INSTANCE);
        builder.register(EncodedType102.class, EncodedType102Encoder.INSTANCE);
        builder.register(EncodedType103.class, EncodedType103Encoder.INSTANCE);
        builder.register(EncodedType104.class, EncodedType104Encoder.INSTANCE);
        builder.register(EncodedType105.class, EncodedType105Encoder.INSTANCE);
        builder.register(EncodedType106.class, EncodedType106Encoder.INSTANCE);
        builder.register(EncodedType107.class, EncodedType107Encoder.INSTANCE);
        builder.register(EncodedType108.class, EncodedType108Encoder.INSTANCE);
        builder.register(EncodedType109.class, EncodedType109Encoder.INSTANCE);
        builder.register(EncodedType110.class, EncodedType110Encoder.INSTANCE);
        builder.register(EncodedType111.class, EncodedType111Encoder.INSTANCE);
        builder.register(EncodedType112.class, EncodedType112Encoder.INSTANCE);
        builder.register(EncodedType113.class, EncodedType113Encoder.INSTANCE);
        builder.register(EncodedType114.class, EncodedType114Encoder.INSTANCE);
        builder.register(EncodedType115.class, EncodedType115Encoder.INSTANCE);
        builder.register(EncodedType116.class, EncodedType116Encoder.INSTANCE);
        builder.register(EncodedType117.class, EncodedType117Encoder.INSTANCE);
        builder.register(EncodedType118.class, EncodedType118Encoder.INSTANCE);
        builder.register(EncodedType119.class, EncodedType119Encoder.INSTANCE);
        builder.register(EncodedType120.class, EncodedType120Encoder.INSTANCE);
        builder.register(EncodedType121.class, EncodedType121Encoder.INSTANCE);
        builder.register(EncodedType122.class, EncodedType122Encoder.INSTANCE);
        builder.register(EncodedType123.class, EncodedType123Encoder.INSTANCE);
        builder.register(EncodedType124.class, EncodedType124Encoder.INSTANCE);
        builder.register(EncodedType125.class, EncodedType125Encoder.INSTANCE);
        builder.register(EncodedType126.class, EncodedType126Encoder.INSTANCE);
        builder.register(EncodedType127.class, EncodedType127Encoder.INSTANCE);
        builder.register(EncodedType128.class, EncodedType128Encoder.INSTANCE);
        builder.register(EncodedType129.class, EncodedType129Encoder.INSTANCE);
        builder.register(ArgumentChecks.class, ArgumentChecksEncoder.INSTANCE);
        builder.register(EncodedType131.class, EncodedType131Encoder.INSTANCE);
        builder.register(EncodedType132.class, EncodedType132Encoder.INSTANCE);
        builder.register(EncodedType133.class, EncodedType133Encoder.INSTANCE);
        builder.register(EncodedType134.class, EncodedType134Encoder.INSTANCE);
        builder.register(EncodedType135.class, EncodedType135Encoder.INSTANCE);
        builder.register(EncodedType136.class, EncodedType136Encoder.INSTANCE);
        builder.register(EncodedType137.class, EncodedType137Encoder.INSTANCE);
        builder.register(EncodedType138.class, EncodedType138Encoder.INSTANCE);
        builder.register(EncodedType139.class, EncodedType139Encoder.INSTANCE);
        builder.register(EncodedType140.class, EncodedType140Encoder.INSTANCE);
        builder.register(EncodedType141.class, EncodedType141Encoder.INSTANCE);
    }

    @Override
    public Object provide(ComponentContainer container) {
        switch (type) {
            case 1: {
                Object deprecated = container.getQualified(new QualifiedKey(MarkerAnnotation.class, Executor.class));
                deprecated.getClass();
                Executor executor = (Executor) deprecated;
                return new ExecutorDispatcher(executor);
            }
            case 3: {
                Set deprecated = container.getSet(QualifiedKey.of(KeyValueType.class));
                return new MenuItemHolder(deprecated);
            }
            default:
                return new ContextSingleton((Context) container.get(Context.class));
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case 2: {
                return ("kotlin.Unit");
            }
            default: return super.toString();
        }
    }

}

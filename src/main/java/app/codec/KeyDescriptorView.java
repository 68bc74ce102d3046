package app.codec;

/**
 * What a terminal is told of the PIN a card asks for: the data objects of its key descriptor.
 */
public class KeyDescriptorView extends BitBlock {
    private static final CardProfile TEMPLATE = new TemplateBuilder().build();

    public KeyDescriptorView(ExtensionKeyDescriptor descriptor) {
        super(descriptor.getPayload(), TEMPLATE);
    }
}

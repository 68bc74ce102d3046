package app.codec;

/** Footer part of an archive. */
public abstract class FooterBlock extends BitBlock {

    public FooterBlock(byte[] bytes, CardProfile template) {
        super(bytes, template);
    }
}

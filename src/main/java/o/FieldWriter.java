/*
 * Collects one field's access flags, name, descriptor, optional signature and constant value, plus
 * annotations and extra attributes, and writes them as a field_info structure. Names and values go
 * through symbolTable, which hands back the indexes that are stored here. computeFieldInfoSize and
 * putFieldInfo test the same conditions in the same order: one gives the byte length and the other
 * writes those bytes. Any attribute added to one must be added to the other, or the size and the
 * attribute count will no longer match the output.
 */
package o;

final class FieldWriter extends FieldVisitor {
    private final int accessFlags;
    private Attribute firstAttribute;
    private final int nameIndex;
    private final int descriptorIndex;
    private final KeyEncoder symbolTable;
    private int constantValueIndex;
    private int signatureIndex;
    private AnnotationWriter invisibleAnnotations;
    private AnnotationWriter invisibleTypeAnnotations;
    private AnnotationWriter visibleAnnotations;
    private AnnotationWriter visibleTypeAnnotations;

    /**
     * Appends this writer to the list kept in symbolTable2's firstField and lastField, so writers
     * stay in the order they were created. An index of 0 in signatureIndex or constantValueIndex
     * means that part is absent.
     */
    FieldWriter(KeyEncoder symbolTable2, int access, String name, String descriptor, String signature, Object constantValue) {
        super(327680);

        if (symbolTable2.firstField == null) {
            symbolTable2.firstField = this;
        } else {
            symbolTable2.lastField.next = this;
        }
        symbolTable2.lastField = this;
        this.symbolTable = symbolTable2;
        this.accessFlags = access;
        this.nameIndex = symbolTable2.newUtf8(name);
        this.descriptorIndex = symbolTable2.newUtf8(descriptor);
        if (signature != null) {
            this.signatureIndex = symbolTable2.newUtf8(signature);
        }
        if (constantValue != null) {
            this.constantValueIndex = symbolTable2.addConstant(constantValue).index;
        }
    }

    /**
     * Starts at 8 bytes for the four shorts of field_info: flags, name, descriptor and attribute
     * count. It then adds each attribute's size. It also enters each attribute name into
     * symbolTable while sizing, so those entries exist before putFieldInfo writes anything.
     */
    int computeFieldInfoSize() {
        int fieldInfoSize;

        if (this.constantValueIndex != 0) {
            this.symbolTable.newUtf8("ConstantValue");
            // A ConstantValue attribute takes 8 bytes: a 2-byte name index, a 4-byte length and a
            // 2-byte constant index.
            fieldInfoSize = 8 + 8;
        } else {
            fieldInfoSize = 8;
        }

        // Synthetic is written as an attribute only when the 0x1000 flag is set and either the
        // class major version is below 49 or the 262144 flag is also set. It adds 6 bytes, a name
        // index and a zero length.
        if ((this.accessFlags & 0x1000) != 0 && ((this.symbolTable.majorVersion & 0xffff) < 49 || (this.accessFlags & 262144) != 0)) {
            this.symbolTable.newUtf8("Synthetic");
            fieldInfoSize = fieldInfoSize + 6;
        }

        // The 131072 flag bit alone decides whether a Deprecated attribute, also 6 bytes, is
        // emitted.
        if ((this.accessFlags & 131072) != 0) {
            this.symbolTable.newUtf8("Deprecated");
            fieldInfoSize += 6;
        }

        if (this.signatureIndex != 0) {
            this.symbolTable.newUtf8("Signature");
            fieldInfoSize += 8;
        }

        if (this.visibleAnnotations != null) {
            this.symbolTable.newUtf8("RuntimeVisibleAnnotations");
            fieldInfoSize = fieldInfoSize + this.visibleAnnotations.computeAnnotationsSize() + 8;
        }

        if (this.invisibleAnnotations != null) {
            this.symbolTable.newUtf8("RuntimeInvisibleAnnotations");
            fieldInfoSize = fieldInfoSize + this.invisibleAnnotations.computeAnnotationsSize() + 8;
        }

        if (this.visibleTypeAnnotations != null) {
            this.symbolTable.newUtf8("RuntimeVisibleTypeAnnotations");
            fieldInfoSize = fieldInfoSize + this.visibleTypeAnnotations.computeAnnotationsSize() + 8;
        }

        if (this.invisibleTypeAnnotations != null) {
            this.symbolTable.newUtf8("RuntimeInvisibleTypeAnnotations");
            fieldInfoSize = fieldInfoSize + this.invisibleTypeAnnotations.computeAnnotationsSize() + 8;
        }

        // Attributes added through visitAttribute are sized last, which matches the order in which
        // putFieldInfo writes them.
        return this.firstAttribute != null ? fieldInfoSize + this.firstAttribute.computeAttributesSize(this.symbolTable) : fieldInfoSize;
    }

    @Override
    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
        // The buffer holds the descriptor's index followed by a zero short. The last argument, 2,
        // is the offset of that zero.
        ByteVector annotation = new ByteVector();
        annotation.putShort(this.symbolTable.newUtf8(descriptor)).putShort(0);
        AnnotationWriter annotationWriter = new AnnotationWriter(this.symbolTable, true, annotation, annotation, 2);
        // New writers are pushed onto the head of the chosen list, so each list holds annotations
        // in reverse visit order.
        if (visible) {
            annotationWriter.next = this.visibleAnnotations;
            this.visibleAnnotations = annotationWriter;
        } else {
            annotationWriter.next = this.invisibleAnnotations;
            this.invisibleAnnotations = annotationWriter;
        }
        return annotationWriter;
    }

    @Override
    public void visitAttribute(Attribute attribute) {
        // Also prepends, so the attribute chain runs from the most recently visited attribute back
        // to the first.
        attribute.next = this.firstAttribute;
        this.firstAttribute = attribute;
    }

    @Override
    public AnnotationVisitor visitTypeAnnotation(int typeRef, TypePath typePath, String descriptor, boolean visible) {
        ByteVector typeAnnotation = new ByteVector();
        AnnotationWriter.putTarget(typeRef, typePath, typeAnnotation);
        typeAnnotation.putShort(this.symbolTable.newUtf8(descriptor)).putShort(0);
        // The target and path bytes come first, so length - 2 again points at the zero short
        // written right after the descriptor index.
        AnnotationWriter annotationWriter = new AnnotationWriter(this.symbolTable, true, typeAnnotation, typeAnnotation, typeAnnotation.length - 2);
        if (visible) {
            annotationWriter.next = this.visibleTypeAnnotations;
            this.visibleTypeAnnotations = annotationWriter;
        } else {
            annotationWriter.next = this.invisibleTypeAnnotations;
            this.invisibleTypeAnnotations = annotationWriter;
        }
        return annotationWriter;
    }

    /**
     * For the access mask, (accessFlags & 0x40000) / 64 gives 0x1000 when that bit is set. For
     * example, flags 0x41001 clear 0x1000 and 0x60000, which leaves 0x0001.
     */
    void putFieldInfo(ByteVector output) {
        int attributesCount;
        // Strips the pseudo flags, and ACC_SYNTHETIC too when it is written as an attribute.
        output.putShort(this.accessFlags & ~((this.accessFlags & 0x40000) / 64 | 0x60000)).putShort(this.nameIndex).putShort(this.descriptorIndex);
        if (this.constantValueIndex != 0) {
            attributesCount = 1;
        } else {
            attributesCount = 0;
        }
        // This condition must stay identical to the one in computeFieldInfoSize and to the write
        // below it, or the count will not match the attributes written.
        if ((this.accessFlags & 0x1000) != 0 && ((this.symbolTable.majorVersion & 0xffff) < 49 || (this.accessFlags & 262144) != 0)) {
            attributesCount++;
        }
        if ((this.accessFlags & 131072) != 0) {
            attributesCount++;
        }
        if (this.signatureIndex != 0) {
            attributesCount++;
        }
        if (this.visibleAnnotations != null) {
            attributesCount++;
        }
        if (this.invisibleAnnotations != null) {
            attributesCount++;
        }
        if (this.visibleTypeAnnotations != null) {
            attributesCount++;
        }
        if (this.invisibleTypeAnnotations != null) {
            attributesCount++;
        }
        if (this.firstAttribute != null) {
            attributesCount += this.firstAttribute.getAttributeCount();
        }
        output.putShort(attributesCount);
        if (this.constantValueIndex != 0) {
            output.putShort(this.symbolTable.newUtf8("ConstantValue"));
            // The length of 2 covers only the constant-pool index that follows. The Signature
            // attribute below has the same layout.
            output.putInt(2).putShort(this.constantValueIndex);
        }
        if ((this.accessFlags & 0x1000) != 0 && ((this.symbolTable.majorVersion & 0xffff) < 49 || (this.accessFlags & 262144) != 0)) {
            output.putShort(this.symbolTable.newUtf8("Synthetic")).putInt(0);
        }
        if ((this.accessFlags & 131072) != 0) {
            output.putShort(this.symbolTable.newUtf8("Deprecated")).putInt(0);
        }
        if (this.signatureIndex != 0) {
            output.putShort(this.symbolTable.newUtf8("Signature"));
            output.putInt(2).putShort(this.signatureIndex);
        }
        if (this.visibleAnnotations != null) {
            output.putShort(this.symbolTable.newUtf8("RuntimeVisibleAnnotations"));
            this.visibleAnnotations.putAnnotations(output);
        }
        if (this.invisibleAnnotations != null) {
            output.putShort(this.symbolTable.newUtf8("RuntimeInvisibleAnnotations"));
            this.invisibleAnnotations.putAnnotations(output);
        }
        if (this.visibleTypeAnnotations != null) {
            output.putShort(this.symbolTable.newUtf8("RuntimeVisibleTypeAnnotations"));
            this.visibleTypeAnnotations.putAnnotations(output);
        }
        if (this.invisibleTypeAnnotations != null) {
            output.putShort(this.symbolTable.newUtf8("RuntimeInvisibleTypeAnnotations"));
            this.invisibleTypeAnnotations.putAnnotations(output);
        }
        if (this.firstAttribute != null) {
            this.firstAttribute.putAttributes(this.symbolTable, output);
        }
    }
}

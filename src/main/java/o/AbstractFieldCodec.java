/*
 * Encodes a message into a PacketBuffer in two passes: it first adds up header and property sizes,
 * then writes exactly that many bytes. When the encoded size is larger than the limit from the
 * context's InstrumentAction(), encodeWithTransport raises an omission level, and adjustTag
 * shrinks the property length by what encodeTag will then leave out. The same level is then passed
 * to writing, so the sizing and the bytes written stay in step. The nested classes add an optional
 * property written under identifier 31, a code byte that is dropped when it equals its default,
 * and a two-byte id.
 */
package o;

abstract class AbstractFieldCodec<M extends Message.WithProperties> extends LocationManagerCompat$PreRGnssStatusTransport$$ExternalSyntheticLambda2 {
    @Override
    protected PacketBuffer $values(Message message, lambda$onFirstFix$2$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport context) {
        // The unchecked cast is checked only against the erasure of M, so a message that is not a
        // Message.WithProperties fails here with ClassCastException.
        return encodeWithTransport((M) message, context);
    }

    protected PacketBuffer encodeWithTransport(M m, lambda$onFirstFix$2$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport context) {
        int propertyLength = sizeOfTag(m);
        int headerLength = sizeOfHeader(m);
        int remainingLength = computeRemainingLength(m, headerLength, propertyLength);
        int encodedLength = LocationManagerCompat$PreRGnssStatusTransport$$ExternalSyntheticLambda0.valueOf(remainingLength);
        // Level 0 leaves nothing out; each loop pass raises it by one and recomputes both lengths
        // from the already reduced property length, not from the starting one.
        int omissionLevel = 0;
        // Leave out optional parts step by step until the packet fits the allowed size.
        while (encodedLength > context.InstrumentAction()) {
            omissionLevel++;
            propertyLength = adjustTag(m, propertyLength, omissionLevel);
            // A negative length means no further level is defined, so the message cannot fit, and
            // an exception built from the message, the current size and the limit is thrown.
            if (propertyLength < 0) {
                throw LocationManagerCompat$PreRGnssStatusTransport$$ExternalSyntheticLambda0.$values(m, encodedLength, context.InstrumentAction());
            }
            remainingLength = computeRemainingLength(m, headerLength, propertyLength);
            encodedLength = LocationManagerCompat$PreRGnssStatusTransport$$ExternalSyntheticLambda0.valueOf(remainingLength);
        }
        return encodeIntoBuffer(m, context, encodedLength, remainingLength, propertyLength, omissionLevel);
    }

    PacketBuffer encodeIntoBuffer(M m, lambda$onFirstFix$2$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport context, int encodedLength, int remainingLength, int propertyLength, int omissionLevel) {
        // Both size arguments are the encodedLength from the final loop pass, so writeFields must
        // use the same propertyLength and omissionLevel to fill exactly that many bytes.
        PacketBuffer buffer = context.valueOf().ioBuffer(encodedLength, encodedLength);
        writeFields(m, buffer, remainingLength, propertyLength, omissionLevel);
        return buffer;
    }

    private int computeRemainingLength(M m, int headerLength, int propertyLength) {
        return headerLength + sizeOfValueAt(m, propertyLength);
    }

    /**
     * At the base level 1, the size of m.valueOf()'s properties is subtracted; level 2 and above
     * return -1, which ends the loop with an exception.
     */
    int adjustTag(M m, int propertyLength, int omissionLevel) {
        if (omissionLevel == 0) {
            return propertyLength;
        }
        if (omissionLevel == 1) {
            return propertyLength - m.valueOf().values();
        }
        return -1;
    }

    int sizeOfValueAt(M m, int propertyLength) {
        return LocationManagerCompat$PreRGnssStatusTransport$$ExternalSyntheticLambda0.values(propertyLength);
    }

    int sizeOfValue(M m) {
        return m.valueOf().values();
    }

    void encodeTag(M m, PacketBuffer buffer, int omissionLevel) {
        // Writes m.valueOf()'s properties only at level 0, matching adjustTag, which removes their
        // size from level 1 on.
        if (omissionLevel == 0) {
            m.valueOf().InstrumentAction(buffer);
        }
    }

    abstract void writeFields(M m, PacketBuffer buffer, int remainingLength, int propertyLength, int omissionLevel);

    abstract int sizeOfTag(M m);

    abstract int sizeOfHeader(M m);

    /**
     * Adds a property read from m.$values() ahead of m.valueOf()'s properties; it is the first
     * part dropped when the packet is too large.
     */
    abstract static class WithOptionalProperty<M extends DocumentsContractCompat$DocumentCompat.valueOf> extends AbstractFieldCodec<M> {
        @Override
        int sizeOfValue(M m) {
            return sizeOfProperties(m);
        }

        @Override
        protected PacketBuffer $values(Message message, lambda$onFirstFix$2$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport context) {
            return super.encodeWithTransport((M) message, context);
        }

        @Override
        void encodeTag(M m, PacketBuffer buffer, int omissionLevel) {
            if (omissionLevel == 0) {
                // Level 0 writes the optional property under identifier 31, level 1 keeps only
                // m.valueOf()'s properties, and level 2 writes neither.
                ConnectivityManagerCompat.InstrumentAction(31, m.$values(), buffer);
            }
            if (omissionLevel <= 1) {
                m.valueOf().InstrumentAction(buffer);
            }
        }

        @Override
        int adjustTag(M m, int propertyLength, int omissionLevel) {
            // Each level subtracts from the length the previous level left: with an optional
            // property of 20 and other properties of 10, 30 becomes 10 at level 1 and 0 at level
            // 2, and level 3 gives -1.
            if (omissionLevel == 0) {
                return propertyLength;
            }
            if (omissionLevel == 1) {
                return propertyLength - sizeOfOptionalProperty(m);
            }
            if (omissionLevel == 2) {
                return propertyLength - m.valueOf().values();
            }
            return -1;
        }

        static int sizeOfProperties(DocumentsContractCompat$DocumentCompat.valueOf message) {
            return sizeOfOptionalProperty(message) + message.valueOf().values();
        }

        private static int sizeOfOptionalProperty(DocumentsContractCompat$DocumentCompat.valueOf message) {
            return ConnectivityManagerCompat.$values(message.$values());
        }

        abstract static class WithCode<M extends DocumentsContractCompat$DocumentCompat.valueOf.Instrument<R>, R extends CodedValue> extends AbstractFieldCodec.WithOptionalProperty<M> {
            @Override
            protected PacketBuffer $values(Message message, lambda$onFirstFix$2$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport context) {
                return super.encodeWithTransport((M) message, context);
            }

            @Override
            int sizeOfTag(M m) {
                // The starting property length counts both property groups plus sizeOfExtraValue,
                // the bytes that writeValue writes before the tag.
                return sizeOfProperties(m) + sizeOfExtraValue(m);
            }

            @Override
            int sizeOfHeader(M m) {
                // The extra byte is for the code byte that writeBody writes after any variable
                // header, such as the id.
                return sizeOfVariableHeader() + 1;
            }

            @Override
            protected void writeFields(M m, PacketBuffer buffer, int remainingLength, int propertyLength, int omissionLevel) {
                writeHeader(buffer, remainingLength);
                writeBody(m, buffer, propertyLength, omissionLevel);
            }

            private void writeHeader(PacketBuffer buffer, int remainingLength) {
                // remainingLength counts everything written after it: the variable header, the
                // code byte, the length prefix and the properties.
                buffer.writeByte(headerByte());
                LengthEncoder.encode(remainingLength, buffer);
            }

            private void writeBody(M m, PacketBuffer buffer, int propertyLength, int omissionLevel) {
                encodeValue(m, buffer);
                CodedValue code = m.HaptikSDK$a();
                // When no properties are left, the code byte is written only if it differs from
                // defaultValue(). In the default case, sizeOfValueAt returns -1 to take back the
                // byte that sizeOfHeader reserved.
                if (propertyLength == 0) {
                    if (code != defaultValue()) {
                        buffer.writeByte(code.getCode());
                    }
                } else {
                    // The order is code byte, property length prefix, extra value, then the
                    // properties kept at this omission level.
                    buffer.writeByte(code.getCode());
                    LengthEncoder.encode(propertyLength, buffer);
                    writeValue(m, buffer);
                    encodeTag(m, buffer, omissionLevel);
                }
            }

            @Override
            final int sizeOfValueAt(M m, int propertyLength) {
                // Example: for WithIdAndCode the header is 3. With propertyLength 0 and the
                // default code, the remaining length is 3 + -1 = 2, the id alone. With any other
                // code it is 3, the id plus the code byte.
                if (propertyLength == 0) {
                    return m.HaptikSDK$a() == defaultValue() ? -1 : 0;
                }
                return super.sizeOfValueAt(m, propertyLength);
            }

            abstract R defaultValue();

            void writeValue(M m, PacketBuffer buffer) {
            }

            int sizeOfExtraValue(M m) {
                return 0;
            }

            void encodeValue(M m, PacketBuffer buffer) {
            }

            abstract int headerByte();

            int sizeOfVariableHeader() {
                return 0;
            }

            abstract static class WithIdAndCode<M extends DocumentsContractCompat$DocumentCompat.valueOf.Instrument.values<R>, R extends CodedValue> extends AbstractFieldCodec.WithOptionalProperty.WithCode<M, R> {
                @Override
                protected PacketBuffer $values(Message message, lambda$onFirstFix$2$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport context) {
                    return super.encodeWithTransport((M) message, context);
                }

                @Override
                int sizeOfVariableHeader() {
                    return sizeOfId();
                }

                @Override
                void encodeValue(M m, PacketBuffer buffer) {
                    // Writes the id as a short, which fills the 2 bytes that sizeOfId counts in
                    // the header.
                    buffer.writeShort(m.InstrumentAction());
                }

                int sizeOfId() {
                    return 2;
                }
            }
        }
    }
}

package unnamed;

import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

public final class CodewordEncodingMode extends CharacterEncoder {

    public final int mode;

    public CodewordEncodingMode(int n) {
        super(6);
        this.mode = n;
    }

    @Override
    public void encode(EncodingContext encodingContext) {
        switch (this.mode) {
            default: {
                super.encode(encodingContext);
                return;
            }
            case 1: {
                StringBuilder stringBuilder = new StringBuilder();
                do {
                    if (!encodingContext.hasMoreCharacters()) break;
                    char c = encodingContext.getCurrentChar();
                    encodingContext.pos = encodingContext.pos + 1;
                    this.encodeChar(stringBuilder, c);
                    if (stringBuilder.length() % 3 != 0) continue;
                    CharacterEncoder.writeNextCodewords(encodingContext, stringBuilder);
                    int pos = encodingContext.pos;
                    if (HighLevelEncoder.lookAheadTest(encodingContext.message, pos, 3) == 3) continue;
                    encodingContext.newState = 0;
                    break;
                } while (true);
                this.endEncoding(encodingContext, stringBuilder);
                return;
            }
        }
    }

    @Override
    public final int encodeChar(StringBuilder sb, char c) {
        if (this.mode != 0) {
            if (c == '\r') {
                sb.append('\u0000');
            } else if (c == '*') {
                sb.append('\u0001');
            } else if (c == '>') {
                sb.append('\u0002');
            } else if (c == ' ') {
                sb.append('\u0003');
            } else if (c >= '0' && c <= '9') {
                sb.append((char)(c - 44));
            } else if (c >= 'A' && c <= 'Z') {
                sb.append((char)(c - 51));
            } else {
                HighLevelEncoder.illegalCharacter(c);
            }
            return 1;
        }
        int n = 1;
        if (c == ' ') {
            sb.append('\u0003');
        } else if (c >= '0' && c <= '9') {
            sb.append((char)(c - 44));
        } else if (c >= 'a' && c <= 'z') {
            sb.append((char)(c - 83));
        } else if (c < ' ') {
            sb.append('\u0000');
            sb.append(c);
            n = 2;
        } else if (c <= '/') {
            sb.append('\u0001');
            sb.append((char)(c - 33));
            n = 2;
        } else if (c <= '@') {
            sb.append('\u0001');
            sb.append((char)(c - 43));
            n = 2;
        } else if (c >= '[' && c <= '_') {
            sb.append('\u0001');
            sb.append((char)(c - 69));
            n = 2;
        } else if (c == '`') {
            sb.append('\u0002');
            sb.append((char)(c - 96));
            n = 2;
        } else if (c <= 'Z') {
            sb.append('\u0002');
            sb.append((char)(c - 64));
            n = 2;
        } else if (c <= '\u007f') {
            sb.append('\u0002');
            sb.append((char)(c - 96));
            n = 2;
        } else {
            sb.append("\u0001\u001e");
            n = 2 + this.encodeChar(sb, (char)(c - 128));
        }
        return n;
    }

    @Override
    public final int getCodewordCount() {
        if (this.mode == 0) return 2;
        return 3;
    }

    @Override
    public void endEncoding(EncodingContext encodingContext, StringBuilder stringBuilder) {
        switch (this.mode) {
            default: {
                super.endEncoding(encodingContext, stringBuilder);
                return;
            }
            case 1: 
        }
        StringBuilder codewords = encodingContext.codewords;
        encodingContext.updateSymbolInfo(codewords.length());
        int available = encodingContext.symbolInfo.getDataCapacity() - codewords.length();
        int count = stringBuilder.length();
        encodingContext.pos -= count;
        String message = encodingContext.message;
        if (message.length() - encodingContext.skipAtEnd - encodingContext.pos > 1 || available > 1
                || message.length() - encodingContext.skipAtEnd - encodingContext.pos != available) {
            encodingContext.writeChar('\u00fe');
        }
        if (encodingContext.newState >= 0) return;
        encodingContext.newState = 0;
    }
}

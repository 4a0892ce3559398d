/*
 * Builds the parts of a resource chunk from a ResourceTable and a list of ResourceEntry objects
 * and totals their byte size. The constructor gathers the entry names into one StringPool and
 * wraps the entries in an EntryTable before computeSize runs for the ChunkHeader.
 */
package unnamed;

import java.util.List;

public final class ResourceSizer {
    public final ResourceTable fileHeader;
    public final EntryTable columns;
    public final StringPool nxsSchema;
    public final ChunkHeader nxtBuffer;
    public final StringPool plistSchema = new StringPool(false, "?1", "?2", "?3", "?4", "?5", "color");

    public ResourceSizer(ResourceTable xml, List columns) {
        this.fileHeader = xml;
        String[] keys = new String[columns.size()];
        for (int i = 0; i < columns.size(); i++) {
            keys[i] = ((ResourceEntry) columns.get(i)).name;
        }
        this.nxsSchema = new StringPool(true, keys);
        this.columns = new EntryTable(columns);
        this.nxtBuffer = new ChunkHeader((short) 512, (short) 288, computeSize());
    }

    public final int computeSize() {
        int nxsSize = this.plistSchema.size + 288 + this.nxsSchema.size;
        EntryTable table = this.columns;
        TypeChunk chunk = (TypeChunk) table.typeChunk;
        // Example: 2 offsets, 3 entries and an entryCount of 3 add 8 + 84 + 48 + 16 + 12 = 168 to
        // the fixed 288 and both pool sizes.
        return nxsSize + (chunk.offsets.length * 4) + 84 + (chunk.entries.length * 16) + 16 + (table.entryCount * 4);
    }
}

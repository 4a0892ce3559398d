/*
 * Decodes a compact trie encoding of suffixes into a map from suffix to PublicSuffixType. parse
 * walks the top-level entries; parseSegment reads one label up to a control character, pushes its
 * reversed text onto the front of a shared label list, records the joined labels when that
 * character ends an entry, recurses for children until a closing character, then pops its label
 * and returns how many characters it consumed.
 */
package unnamed;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.thirdparty.publicsuffix.PublicSuffixType;

import java.util.LinkedList;

public abstract class PublicSuffixParser {
  public static final Joiner DOT_JOINER = Joiner.on("");

  public static int parseSegment(
      LinkedList<CharSequence> segments, String patternFile, int startIndex, ImmutableMap.Builder<String, PublicSuffixType> builder) {
    final int length = patternFile.length();

    int index = startIndex;
    char type = 0;
    for (; index < length; ++index) {
      type = patternFile.charAt(index);

      // The loop leaves type set to the control character that stopped it, to the last character
      // read if none did, or to 0 if nothing was read.
      if ((type == '&') || (type == '?') || (type == '!') || (type == ':') || (type == ',')) {
        break;
      }
    }
    CharSequence segment = patternFile.subSequence(startIndex, index);
    // Example: labels "ab" then "cd" are pushed as "ba" then "dc" at the front, so the list joins
    // as "dcba".
    segments.add(0, (new StringBuilder(segment)).reverse());

    // '&' ends a label without recording it; the other four characters record the joined suffix
    // with a type decoded from that character.
    if ((type == '!') || (type == '?') || (type == ':') || (type == ',')) {
      final String suffix = DOT_JOINER.join(segments);
      if (suffix.length() > 0) {
        builder.put(suffix, PublicSuffixType.fromCode(type));
      }
    }

    index++;
    // '?' and ',' close the node, so no children follow; otherwise children are parsed until the
    // character after one of them is '?' or ','.
    if ((type != '?') && (type != ',')) {
      while (index < length) {
        index += parseSegment(segments, patternFile, index, builder);
        if (patternFile.charAt(index) == '?' || patternFile.charAt(index) == ',') {
          index++;
          break;
        }
      }
    }
    // Pops this label so the next sibling starts from the parent's labels.
    segments.remove(0);

    // The count includes the terminating character, which callers add to their own index.
    return index - startIndex;
  }

  public static ImmutableMap<String, PublicSuffixType> parse(String input) {

    ImmutableMap.Builder<String, PublicSuffixType> builder = ImmutableMap.builder();

    final int length = input.length();

    int parsed = 0;
    while (parsed < length) {
      // Each top-level entry starts with a fresh, empty label list.
      parsed += parseSegment(Lists.newLinkedList(), input, parsed, builder);
    }

    return builder.build();
  }
}

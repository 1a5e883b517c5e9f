/*
 * Parses a server configuration XML byte array into a server type and a list of ItemSource
 * connections. The constructor wraps the bytes in a stream and calls parse. Parse walks the root
 * element's direct children in document order. A servicetype element goes to LookupTables,
 * servertype sets serverType, connection builds a new ItemSource, and copy_connection clones an
 * earlier connection by name and overlays its own children. Since serverType is read as each
 * connection is built, servertype must come before the connections it should apply to.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public final class ServerConfigParser
{
    public ServerType serverType;
    public ArrayList<ItemSource> connections;

    public ServerConfigParser(byte[] data)
    {
        // The list must exist before parse runs, because parse appends to it.
        this.connections = new ArrayList<>();
        try
        {
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            parse(bais);
            bais.close();
        }
        catch (IOException ex)
        {
            // Parse wraps its own failures, so only the close call can raise this IOException.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Calling parse again appends to the same list and overwrites serverType if a servertype
     * element is present.
     */
    public final void parse(InputStream stream)
    {
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // external entities and DTDs are not loaded; parsers without these features keep their defaults
            try
            {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            }
            catch (ParserConfigurationException ignored)
            {
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(stream);
            document.getXmlEncoding();

            Element root = document.getDocumentElement();
            NodeList children = root.getChildNodes();
            int count = children.getLength();
            // Only direct children are visited. Text and comment nodes have names such as #text
            // and match no branch, so whitespace between elements is ignored.
            for (int i = 0; i < count; i++)
            {
                Node child = children.item(i);
                String name = child.getNodeName();
                // getTextContent joins all descendant text, so any markup nested inside
                // servicetype or servertype is flattened into one string.
                String content = child.getTextContent();
                if (name.equals("servicetype"))
                {
                    LookupTables.applyServiceType(content);
                }
                else if (name.equals("servertype"))
                {
                    serverType = LookupTables.parseServerType(content);
                }
                else if (name.equals("connection"))
                {
                    NodeList grandChildren = child.getChildNodes();
                    // serverType here is whatever the latest earlier servertype set, or null if no
                    // servertype came before this element.
                    ItemSource source = new ItemSource(grandChildren, serverType);
                    connections.add(source);
                }
                else if (name.equals("copy_connection"))
                {
                    NamedNodeMap attributes = child.getAttributes();
                    // Exactly one attribute, named source, with a value is required. Any other
                    // attribute count, a different name or a missing value throws
                    // LuaScriptException.
                    if (attributes.getLength() != 1)
                    {
                        throw new LuaScriptException("copy_connection attribute length is not 1");
                    }

                    Node srcNode = attributes.getNamedItem("source");
                    if (srcNode == null)
                    {
                        throw new LuaScriptException("copy_connection src node = null");
                    }

                    String srcName = srcNode.getNodeValue();
                    if (srcName == null)
                    {
                        throw new LuaScriptException("copy_connection src node value = null");
                    }

                    ItemSource found = null;
                    Iterator<ItemSource> iter = connections.iterator();
                    // The loop does not break, so the last match wins. With two connections named
                    // "a", the second is copied. Entries added by earlier copy_connection elements
                    // are in the list and can also serve as sources.
                    while (iter.hasNext())
                    {
                        ItemSource source = iter.next();
                        if (source.name.equals(srcName))
                        {
                            found = source.copy();
                        }
                    }

                    if (found == null)
                    {
                        throw new LuaScriptException("copy_connection failed to find src connection " + srcName);
                    }

                    // The copy is filled from this element's own children with true, then
                    // appended. Later copy_connection elements can then find it under the name it
                    // holds after fillFrom.
                    found.fillFrom(child.getChildNodes(), serverType, true);
                    connections.add(found);
                }
            }
        }
        catch (ParserConfigurationException | SAXException | IOException ex)
        {
            throw new RuntimeException(ex);
        }
    }
}

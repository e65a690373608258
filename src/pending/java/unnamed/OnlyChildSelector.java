/*
 * Matches an SVG element when it is the only child of its parent, or the only child with a given
 * node name. It does this by counting matching siblings under the parent.
 */
package unnamed;

import java.util.List;

/**
 * Represents the "only-child" and "only-of-type" pseudo-selectors.
 * <h4>Note:</h4> the root element has no parent and always matches.
 */
public final class OnlyChildSelector implements PseudoClass
{
	public final boolean ofType;
	public final String typeName;


	public OnlyChildSelector(boolean ofType, String typeName)
	{
		this.ofType = ofType;
		this.typeName = typeName;
	}


	@Override
	public final boolean matches(SvgElement obj)
	{
		// For only-of-type with no explicit name, the element's own node name is used. A null
		// result means every child counts.
		String theTypeName = ofType && typeName == null
			? obj.getNodeName()
			: typeName;

		SvgContainer parent = obj.parent;

		if(parent == null)
		{
			return true;
		}
		else
		{
			// The count includes the element itself, so exactly 1 means no other sibling matched.
			int numSiblings = 0;

			for(SvgObject node: (List<SvgObject>) parent.getChildren())
			{
				// Each child is cast to SvgElement, so any other kind of child throws
				// ClassCastException.
				SvgElement elem = (SvgElement) node;

				if(theTypeName == null || elem.getNodeName().equals(theTypeName))
				{
					numSiblings++;
				}
			}

			return numSiblings == 1;
		}
	}


	@Override
	public final String toString()
	{
		return ofType ?
			StringTemplates.concat(new StringBuilder("only-of-type <"), typeName, ">") :
				"only-child";
	}

}

package au.com.elnenix.onym.core.service;

/** OTS */
public class OnymTypeService {
}
